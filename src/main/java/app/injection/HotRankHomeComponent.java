/*
 * Builds the presenter for the hot rank home fragment and injects it into that fragment. A Builder
 * collects a HotRankHomeModule and the AppComponent, and build fails unless both are present.
 * initialize then links providers: the repository manager feeds the model, the module and model
 * feed the HotRankService, the module supplies the HotRankView, and those two plus the
 * RxErrorHandler feed the presenter. Model, service, view and presenter providers are memoized
 * with DoubleCheck, so every fragment injected by one component instance shares a single
 * presenter.
 */
package app.injection;

import app.di.HotRankHomeFactory;
import app.di.HotRankHomeModule;
import app.di.HotRankRepositoryFactory;

import com.android.theme.xiu.app.hotrank.home.HotRankHomeFragment;
import com.android.theme.xiu.app.hotrank.home.HotRankHomeModel;
import com.android.theme.xiu.app.hotrank.home.HotRankHomePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import hotrank.HotRankModelFactory;
import hotrank.HotRankPresenterFactory;
import hotrank.HotRankService;
import hotrank.HotRankView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotRankHomeComponent implements HotRankHomeInjector {
    private Provider<HotRankHomeModel> modelProvider;
    private Provider<HotRankService> serviceProvider;
    private Provider<HotRankView> viewProvider;
    private Provider<HotRankHomePresenter> presenterProvider;
    private ApiServiceProvider apiServiceProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private HotRankHomeComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each line consumes provider fields set above it, so the steps must keep this order or a
     * factory would receive null.
     */
    private void initialize(final Builder builder) {
        // The inline assignment stores the repository-manager adapter and passes the same object
        // to the model factory.
        this.modelProvider = DoubleCheck.provider(HotRankModelFactory.create(this.apiServiceProvider = new ApiServiceProvider(builder.component)));
        this.serviceProvider = DoubleCheck.provider(HotRankHomeFactory.create(builder.module, this.modelProvider));
        this.viewProvider = DoubleCheck.provider(HotRankRepositoryFactory.create(builder.module));
        // This provider is left unmemoized, so every get goes back to the AppComponent.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
        this.presenterProvider = DoubleCheck.provider(HotRankPresenterFactory.create(this.serviceProvider, this.viewProvider, this.errorHandlerProvider));
    }

    @Override
    public void inject(HotRankHomeFragment fragment) {
        injectFragment(fragment);
    }

    private HotRankHomeFragment injectFragment(HotRankHomeFragment instance) {
        // The first call here creates the model, service, view and presenter in turn; later calls
        // return the cached presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Wraps AppComponent.rxErrorHandler() as a Provider and throws a NullPointerException if the
     * component returns null.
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
     * Wraps AppComponent.repositoryManager() the same way for the model factory.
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
        private HotRankHomeModule module;
        private AppComponent component;

        private Builder() {
        }

        /**
         * The module check comes before the component check, so with both missing only the module
         * is reported.
         */
        public HotRankHomeInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(HotRankHomeModule.class.getCanonicalName() + " must be set");
            } else if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new HotRankHomeComponent(this);
            }
        }

        /**
         * A null argument throws immediately, so build never receives an explicit null.
         */
        public Builder setModule(HotRankHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        static AppComponent getComponent(Builder x0) {
            return x0.component;
        }

        static HotRankHomeModule getModule(Builder x0) {
            return x0.module;
        }
    }
}
