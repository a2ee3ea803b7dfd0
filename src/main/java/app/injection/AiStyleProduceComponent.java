/*
 * Builds the presenter for the AI style produce activity and injects it into that activity. A
 * Builder takes an AiStyleProduceModule and the app's AppComponent. build refuses to go on unless
 * both are set, and the constructor then runs initialize once to chain providers: the repository
 * manager feeds the model, the module and model feed the service contract, the module alone
 * supplies the view, and service, view and the RxErrorHandler feed the presenter. DoubleCheck
 * memoizes the model, service, view and presenter providers, so one component instance hands the
 * same presenter to every activity it injects.
 */
package app.injection;

import app.di.AiStyleProduceModule;
import app.di.AiStyleProduceProvideFactory;
import app.di.AiStyleProduceServiceFactory;

import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceActivity;
import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceModel;
import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProducePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import aistyleproduce.AiStyleProduceModelContract;
import aistyleproduce.AiStyleProduceModelFactory;
import aistyleproduce.AiStyleProducePresenterFactory;
import aistyleproduce.AiStyleProduceView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AiStyleProduceComponent implements AiStyleProduceActivityInjector {
    private Provider<AiStyleProduceModel> modelProvider;
    private Provider<AiStyleProduceModelContract> serviceProvider;
    private Provider<AiStyleProduceView> viewProvider;
    private Provider<AiStyleProducePresenter> presenterProvider;
    private ApiServiceProvider apiServiceProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private AiStyleProduceComponent(Builder builder) {
        this.initialize(builder);
    }

    public static AiStyleProduceComponent.Builder builder() {
        return new AiStyleProduceComponent.Builder();
    }

    /**
     * Order matters here: each factory receives provider fields assigned on earlier lines. Moving
     * a line above the one that sets its input would pass null into that factory.
     */
    private void initialize(final Builder builder) {
        // The assignment inside the argument keeps the repository-manager adapter in a field and
        // also hands it to the model factory.
        this.modelProvider = DoubleCheck.provider(AiStyleProduceModelFactory.create(this.apiServiceProvider = new ApiServiceProvider(builder.component)));
        this.serviceProvider = DoubleCheck.provider(AiStyleProduceProvideFactory.create(builder.module, this.modelProvider));
        this.viewProvider = DoubleCheck.provider(AiStyleProduceServiceFactory.create(builder.module));
        // This adapter is not wrapped in DoubleCheck, so each get asks the AppComponent for its
        // RxErrorHandler again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
        this.presenterProvider = DoubleCheck.provider(AiStyleProducePresenterFactory.create(this.serviceProvider, this.viewProvider, this.errorHandlerProvider));
    }

    @Override
    public void inject(AiStyleProduceActivity activity) {
        injectActivity(activity);
    }

    private AiStyleProduceActivity injectActivity(AiStyleProduceActivity instance) {
        // The first get builds the whole chain of memoized providers; later injections from this
        // component reuse that same presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Adapts the AppComponent's error handler to a Provider. A null from the component raises a
     * NullPointerException with the quoted message instead of reaching the presenter.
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
     * Same adapter pattern for the repository manager that the model factory receives.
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
        private AiStyleProduceModule module;
        private AppComponent component;

        private Builder() {
        }

        /**
         * The module is checked first, so when neither value is set the exception names the
         * module.
         */
        public AiStyleProduceActivityInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(AiStyleProduceModule.class.getCanonicalName() + " must be set");
            } else if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new AiStyleProduceComponent(this);
            }
        }

        /**
         * Both setters reject null at once, so build can only see a missing value if its setter
         * was never called.
         */
        public Builder setModule(AiStyleProduceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        static AiStyleProduceModule getModule(AiStyleProduceComponent.Builder x0) {
            return x0.module;
        }

        static AppComponent getComponent(AiStyleProduceComponent.Builder x0) {
            return x0.component;
        }
    }
}
