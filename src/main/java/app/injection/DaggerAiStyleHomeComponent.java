/*
 * Builds the presenter for AiStyleHomeFragment from an AiStyleModule and an AppComponent, then
 * injects it into the fragment. initialize() chains the repository manager into the concrete
 * model. The module turns that model into the contract model and also supplies the contract view,
 * and both go with the error handler into the presenter factory. The model, contract model,
 * contract view and presenter are each wrapped in DoubleCheck, so one component instance creates
 * each of them at most once.
 */
package app.injection;

import aistyle.AiStyleHomePresenter_Factory;
import aistyle.AiStyleModel;
import aistyle.AiStyleModel_Factory;
import aistyle.AiStyleView;
import com.android.theme.xiu.app.aidraw.style.AiStyleHomeFragment;
import com.android.theme.xiu.app.aidraw.style.AiStyleHomeModel;
import com.android.theme.xiu.app.aidraw.style.AiStyleHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.AiStyleModelFactory;
import app.di.AiStyleModule;
import app.di.AuxiliaryProvideFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerAiStyleHomeComponent implements AiStyleHomeComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Concrete model; contractModelProvider below is derived from it by the module.
     */
    private Provider<AiStyleHomeModel> modelProvider;
    private Provider<AiStyleModel> contractModelProvider;
    private Provider<AiStyleView> contractViewProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<AiStyleHomePresenter> presenterProvider;

    private DaggerAiStyleHomeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Unlike the account-cancel component, the concrete Builder here is public, and its build()
     * returns AiStyleHomeComponent.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AiStyleHomeFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Fields are filled in dependency order; reading one before its assignment would pass null
     * into a factory.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(AiStyleModel_Factory.create(this.repositoryManagerProvider));
        this.contractModelProvider = DoubleCheck.provider(AiStyleModelFactory.create(builder.module, this.modelProvider));
        // The view comes from the module alone and does not depend on the model.
        this.contractViewProvider = DoubleCheck.provider(AuxiliaryProvideFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(AiStyleHomePresenter_Factory.create(this.contractModelProvider, this.contractViewProvider, this.errorHandlerProvider));
    }

    /**
     * The first presenter get() creates the presenter. Later injects on the same component receive
     * that same presenter, while a new component builds a fresh one.
     */
    private AiStyleHomeFragment injectFragment(AiStyleHomeFragment aiStyleHomeFragment) {
        BaseFragment_MembersInjector.injectMPresenter(aiStyleHomeFragment, this.presenterProvider.get());
        return aiStyleHomeFragment;
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Not memoized: each get() calls appComponent.rxErrorHandler() and throws NullPointerException
     * with the message if the result is null.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override // javax.inject.Provider
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private AiStyleModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(AiStyleModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before the app component, so build() on an empty builder throws an
         * exception naming AiStyleModule. A call to module(null) fails earlier, inside the setter.
         */
        public AiStyleHomeComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(AiStyleModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerAiStyleHomeComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }
}
