package app.injection;

import app.operation.TemplateOperationModelFactory;
import app.operation.TemplateOperationPresenterFactory;
import app.operation.TemplateOperationView;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationModel;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the DynamicTemplateOperationActivity presenter. The view comes straight from the builder.
 */
public final class DynamicTemplateOperationComponentImpl implements DynamicTemplateOperationInjector {
    private ti.a_2<TemplateOperationPresenter> presenterProvider;
    private RepositoryManagerProvider appComponent;
    /**
     * Despite the names, dataSourceProvider holds the model and dataModuleProvider holds the view.
     */
    private ti.a_2<TemplateOperationModel> dataSourceProvider;
    private ti.a_2<TemplateOperationView> dataModuleProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private DynamicTemplateOperationComponentImpl(DynamicTemplateBuilderImpl builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new DynamicTemplateBuilderImpl();
    }

    /**
     * Order: repository manager provider, model, view, error handler, then the presenter that
     * takes the last three.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DynamicTemplateBuilderImpl builder) {
        this.appComponent = new RepositoryManagerProvider(builder.appComponent);
        this.dataSourceProvider = si.a_2.b(TemplateOperationModelFactory.create(appComponent));
        // Uses the view given to module(). build() has already rejected null.
        this.dataModuleProvider = si.c_2.a(builder.module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // the model provider is passed raw: the presenter factory expects a provider of another declared type
        this.presenterProvider =
                si.a_2.b(
                        TemplateOperationPresenterFactory.create(
                                (ti.a_2) dataSourceProvider, dataModuleProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(DynamicTemplateOperationActivity activity) {
        injectActivity(activity);
    }

    private DynamicTemplateOperationActivity injectActivity(DynamicTemplateOperationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * This class is private. builder() returns it only as the Builder interface.
     */
    private static final class DynamicTemplateBuilderImpl implements Builder {
        private TemplateOperationView module;

        private jf.a_2 appComponent;

        @Override
        public DynamicTemplateOperationInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(
                        TemplateOperationView.class.getCanonicalName() + " must be set");
            }
            return new DynamicTemplateOperationComponentImpl(this);
        }

        @Override
        public DynamicTemplateBuilderImpl appComponent(jf.a_2 appComponent) {
            this.appComponent = si.d_2.a(appComponent);
            return this;
        }

        @Override
        public DynamicTemplateBuilderImpl module(TemplateOperationView module) {
            this.module = si.d_2.a(module);
            return this;
        }
    }

    /**
     * Reads the repository manager from the parent on each call rather than storing it.
     */
    private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
        private final jf.a_2 appComponent;

        RepositoryManagerProvider(jf.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public lf.h_2 get() {
            return si.d_2.b(
                    appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
        private final jf.a_2 appComponent;

        RxErrorHandlerProvider(jf.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return si.d_2.b(
                    appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
