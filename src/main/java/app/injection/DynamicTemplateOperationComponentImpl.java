/*
 * Wires a presenter for DynamicTemplateOperationActivity from the AppComponent and a
 * TemplateOperationView instance that the caller supplies. initialize turns the repository manager
 * wrapper into a cached model provider, wraps the given view as a constant provider, and feeds
 * both, together with the error handler, into a cached presenter provider. inject then stores that
 * presenter in the activity. Callers get the builder from builder() and must set both inputs
 * before build().
 */
package app.injection;

import app.operation.TemplateOperationModelFactory;
import app.operation.TemplateOperationPresenterFactory;
import app.operation.TemplateOperationView;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationModel;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DynamicTemplateOperationComponentImpl implements DynamicTemplateOperationInjector {
    /**
     * DoubleCheck creates the presenter once per component; every activity injected through this
     * component receives this same object.
     */
    private Provider<TemplateOperationPresenter> presenterProvider;
    /**
     * Holds the wrapper around AppComponent.repositoryManager() that the model factory takes.
     */
    private RepositoryManagerProvider appComponent;
    private Provider<TemplateOperationModel> dataSourceProvider;
    /**
     * InstanceFactory around the builder's view, so each get() returns that one object.
     */
    private Provider<TemplateOperationView> dataModuleProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private DynamicTemplateOperationComponentImpl(DynamicTemplateBuilderImpl builder) {
        initialize(builder);
    }

    /**
     * Hands out the builder through the MyBuilder interface, so the implementation class stays
     * private.
     */
    public static DynamicTemplateOperationInjector.MyBuilder builder() {
        return new DynamicTemplateBuilderImpl();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DynamicTemplateBuilderImpl builder) {
        this.appComponent = new RepositoryManagerProvider(builder.appComponent);
        this.dataSourceProvider = DoubleCheck.provider(TemplateOperationModelFactory.create(appComponent));
        // Nothing is built here. The builder's view is wrapped as it is, and it cannot be null
        // because both the setter and build() check it.
        this.dataModuleProvider = InstanceFactory.create(builder.module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // the model provider is passed raw: the presenter factory expects a provider of another declared type
        this.presenterProvider =
                DoubleCheck.provider(
                        TemplateOperationPresenterFactory.create(
                                (Provider) dataSourceProvider, dataModuleProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(DynamicTemplateOperationActivity activity) {
        // The first inject triggers creation of the model and the presenter; later injections
        // reuse both.
        injectActivity(activity);
    }

    private DynamicTemplateOperationActivity injectActivity(DynamicTemplateOperationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Checks the AppComponent before the view, so when both are missing the error names
     * AppComponent.
     */
    private static final class DynamicTemplateBuilderImpl implements DynamicTemplateOperationInjector.MyBuilder {
        private TemplateOperationView module;

        private AppComponent appComponent;

        @Override
        public DynamicTemplateOperationInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(
                        TemplateOperationView.class.getCanonicalName() + " must be set");
            }
            return new DynamicTemplateOperationComponentImpl(this);
        }

        @Override
        public DynamicTemplateBuilderImpl appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DynamicTemplateBuilderImpl module(TemplateOperationView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Queries the AppComponent on every get(); a null repository manager fails with
     * NullPointerException.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Queries the AppComponent on every get(); a null error handler fails with
     * NullPointerException.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
