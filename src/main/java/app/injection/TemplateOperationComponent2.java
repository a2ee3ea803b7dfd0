/*
 * Gives a TemplateOperationActivity its TemplateOperationPresenter. builder() exposes a private
 * Builder through the TemplateOperationComponent.Builder interface, and callers must supply an
 * AppComponent and a TemplateOperationView before build(). build() constructs the component, whose
 * initialize caches a model built from the repository manager and wraps the view as a constant
 * provider. It then builds a cached presenter from the model, the view and the error handler.
 * inject assigns that presenter through the framework's base-activity injector, so one component
 * instance hands the same presenter to every activity it injects.
 */
package app.injection;

import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationModel;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationPresenter;
import app.operation.TemplateOperationModelFactory;
import app.operation.TemplateOperationPresenterFactory;
import app.operation.TemplateOperationView;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TemplateOperationComponent2 implements TemplateOperationComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * DoubleCheck-cached model; the presenter factory reads it through a method reference.
     */
    private Provider<TemplateOperationModel> templateOperationModelProvider;
    /**
     * Always returns the TemplateOperationView given to the builder.
     */
    private Provider<TemplateOperationView> templateSourceProvider;
    /**
     * Uncached; each get() goes back to the AppComponent.
     */
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<TemplateOperationPresenter> templateOperationPresenterProvider;

    public static TemplateOperationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each field is set before a later factory captures it. Swapping the model and presenter
     * lines, for example, would pass a null model provider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.templateOperationModelProvider = DoubleCheck.provider(TemplateOperationModelFactory.create(repositoryManagerProvider));
        this.templateSourceProvider = InstanceFactory.create(builder.module);
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // templateOperationModelProvider::get forms a new provider whose get() delegates to the
        // cached one, so the presenter still sees a single model instance.
        this.templateOperationPresenterProvider = DoubleCheck
                .provider(TemplateOperationPresenterFactory.create(templateOperationModelProvider::get, templateSourceProvider, errorHandlerProvider));
    }

    private TemplateOperationActivity injectTemplateOperationActivity(TemplateOperationActivity instance) {
        // The first get() builds the presenter; afterwards it is returned from the cache.
        BaseActivity_MembersInjector.injectMPresenter(instance, templateOperationPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(TemplateOperationActivity templateOperationActivity) {
        injectTemplateOperationActivity(templateOperationActivity);
    }

    private static final class Builder implements TemplateOperationComponent.Builder {
        private AppComponent appComponent;
        private TemplateOperationView module;

        @Override
        public TemplateOperationComponent build() {
            // appComponent is validated before the module, so a builder with nothing set reports
            // AppComponent as missing.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(TemplateOperationView.class.getCanonicalName() + " must be set");
            }
            return new TemplateOperationComponent2(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws a NullPointerException here, before build() is ever called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder templateOperationModule(TemplateOperationView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    private TemplateOperationComponent2(Builder builder) {

        initialize(builder);
    }

    /**
     * Looks up the handler on each get() and converts a null answer into a NullPointerException.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the repository manager from the AppComponent every time get() runs; nothing is cached
     * here.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
