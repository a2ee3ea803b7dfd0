/*
 * Wires an AccountCancelActivity to its presenter. The builder collects an AppComponent and the
 * view. initialize() chains the app-wide repository manager through the model into the presenter,
 * together with the view and the error handler. inject() then hands that presenter to the
 * activity. The model and the presenter sit behind DoubleCheck, so one component creates each of
 * them at most once and reuses it across inject calls.
 */
package app.injection;

import account.cancel.di.AccountCancelModel_Factory;
import account.cancel.di.AccountCancelPresenter_Factory;
import account.cancel.di.AccountCancelViewContract;
import com.android.theme.xiu.app.account.cancel.AccountCancelActivity;
import com.android.theme.xiu.app.account.cancel.AccountCancelModel;
import com.android.theme.xiu.app.account.cancel.AccountCancelPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerAccountCancelComponent implements AccountCancelInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<AccountCancelModel> modelProvider;
    /**
     * Despite its name, holds the view passed to the builder, wrapped as a fixed-instance
     * provider.
     */
    private Provider<AccountCancelViewContract> builderProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<AccountCancelPresenter> presenterProvider;

    private DaggerAccountCancelComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns the private Builder through the interface type, so callers only see appComponent,
     * view and build.
     */
    public static AccountCancelInjector.AccountCancelInjectorBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(AccountCancelActivity activity) {
        injectActivity(activity);
    }

    /**
     * Order matters: each provider is assigned before it is passed to the next factory. Moving the
     * presenter line up would hand it a still-null model provider.
     */
    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(AccountCancelModel_Factory.create(repositoryManagerProvider));
        this.builderProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The raw cast skips the generic type check on the model provider argument.
        this.presenterProvider = DoubleCheck.provider(AccountCancelPresenter_Factory.create((Provider) modelProvider, builderProvider, this.errorHandlerProvider));
    }

    /**
     * The first presenterProvider.get() builds the presenter once, and every later inject on this
     * component receives that same instance.
     */
    private AccountCancelActivity injectActivity(AccountCancelActivity accountCancelActivity) {
        // Activities use BaseActivity_MembersInjector here, while fragment components use
        // BaseFragment_MembersInjector.
        BaseActivity_MembersInjector.injectMPresenter(accountCancelActivity, this.presenterProvider.get());
        return accountCancelActivity;
    }

    /**
     * Fetches the repository manager from the app component on every get() and throws
     * NullPointerException with the given message if it returns null. Caching happens only in the
     * DoubleCheck around the model.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the app-wide RxErrorHandler. This provider is not wrapped in DoubleCheck,
     * so each get() asks the app component again.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters reject null at once with NullPointerException, so build() only has to catch a setter
     * that was never called. A repeated call keeps the last value.
     */
    private static final class Builder implements AccountCancelInjector.AccountCancelInjectorBuilder {
        private AppComponent appComponent;
        private AccountCancelViewContract view;

        private Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(AccountCancelViewContract view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public AccountCancelInjector build() {
            // AppComponent is checked first: with neither value set, the exception names
            // AppComponent rather than the view contract.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.view != null) {
                return new DaggerAccountCancelComponent(this);
            } else {
                throw new IllegalStateException(AccountCancelViewContract.class.getCanonicalName() + " must be set");
            }
        }
    }
}
