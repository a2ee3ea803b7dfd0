/*
 * Builds the presenter for the skin list fragment and injects it into that fragment. A Builder
 * gathers a SkinListModule and the AppComponent, and build throws unless both were set. initialize
 * then connects providers: the repository manager feeds the model, the module and model feed the
 * model contract, the module supplies the view contract, and those plus the RxErrorHandler feed
 * the presenter. DoubleCheck caches the model, contract, view and presenter, so all fragments
 * injected by one component instance receive the same presenter.
 */
package app.injection;

import app.di.SkinListFactory;
import app.di.SkinListModule;
import app.di.SkinRepositoryFactory;

import com.android.theme.xiu.app.setskin.list.SkinListFragment;
import com.android.theme.xiu.app.setskin.list.SkinListModel;
import com.android.theme.xiu.app.setskin.list.SkinListPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import contract.SkinListModelContract;
import skinlist.SkinListModelFactory;
import skinlist.SkinListPresenterFactory;
import contract.SkinListViewContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SkinListComponent implements SkinListInjector {
    private Provider<SkinListModel> modelProvider;
    private Provider<SkinListModelContract> serviceProvider;
    private Provider<SkinListViewContract> viewProvider;
    private Provider<SkinListPresenter> presenterProvider;
    private ApiServiceProvider apiServiceProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private SkinListComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory takes provider fields assigned on earlier lines. Reordering these steps would
     * hand a factory a null provider.
     */
    private void initialize(final Builder builder) {
        // The nested assignment keeps the repository-manager adapter in its field while passing it
        // into the model factory.
        this.modelProvider = DoubleCheck.provider(SkinListModelFactory.create(this.apiServiceProvider = new ApiServiceProvider(builder.component)));
        this.serviceProvider = DoubleCheck.provider(SkinListFactory.create(builder.module, this.modelProvider));
        this.viewProvider = DoubleCheck.provider(SkinRepositoryFactory.create(builder.module));
        // Not memoized, so each get looks up the RxErrorHandler from the AppComponent again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
        this.presenterProvider = DoubleCheck.provider(SkinListPresenterFactory.create(this.serviceProvider, this.viewProvider, this.errorHandlerProvider));
    }

    @Override
    public void inject(SkinListFragment fragment) {
        injectFragment(fragment);
    }

    private SkinListFragment injectFragment(SkinListFragment instance) {
        // The first get builds the cached chain down to the presenter; every later injection gets
        // that same object.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Exposes the AppComponent's RxErrorHandler as a Provider, converting a null result into a
     * NullPointerException.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the AppComponent's repository manager the same way for the model factory.
     */
    private static class ApiServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private SkinListModule module;
        private AppComponent component;

        private Builder() {
        }

        /**
         * The module is validated before the component, so the error names the module when both
         * are absent.
         */
        public SkinListInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(SkinListModule.class.getCanonicalName() + " must be set");
            } else if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new SkinListComponent(this);
            }
        }

        /**
         * Null arguments fail here rather than at build.
         */
        public Builder setModule(SkinListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        static SkinListModule getModule(Builder x0) {
            return x0.module;
        }

        static AppComponent getComponent(Builder x0) {
            return x0.component;
        }
    }
}
