package app.injection;

import android.app.Application;

import app.di.CylaRexFactory;
import app.di.CylaRexModule;
import app.di.CylaRexRepositoryFactory;
import cylarex.CylaRexModelFactory;
import cylarex.CylaRexPresenterFactory;
import cylarex.CylaRexRepository;
import cylarex.CylaRexView;
import com.android.theme.xiu.app.minebzlist.CylaRexFragment;
import com.android.theme.xiu.app.minebzlist.CylaRexModel;
import com.android.theme.xiu.app.minebzlist.CylaRexPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the CylaRexFragment presenter from a parent component jf.a_2 and a CylaRexModule.
 */
public final class CylaRexComponentImpl implements CylaRexFragmentInjector {
    private ti.a_2<CylaRexView> cylaRexViewProvider;
    private ti.a_2<CylaRexPresenter> presenterProvider;
    private ti.a_2<CylaRexRepository> cylaRexRepositoryProvider;
    private ti.a_2<CylaRexModel> cylaRexModelProvider;
    /**
     * This field holds the RepositoryManagerProvider despite its name. dummyProvider below holds
     * the GsonProvider.
     */
    private RepositoryManagerProvider appComponent;
    private GsonProvider dummyProvider;
    private ApplicationProvider applicationProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private CylaRexComponentImpl(CylaRexComponentBuilder builder) {
        initialize(builder);
    }

    public static CylaRexComponentBuilder builder() {
        return new CylaRexComponentBuilder();
    }

    /**
     * Providers are passed to the factories by their current field value. Every provider must
     * therefore be assigned before the factory that takes it; moving a line up would hand that
     * factory null.
     */
    private void initialize(final CylaRexComponentBuilder builder) {
        this.appComponent = new RepositoryManagerProvider(builder.appComponent);
        this.dummyProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Argument order (repository manager, Gson, Application) matches the three providers just
        // built.
        this.cylaRexModelProvider =
                si.a_2.b(
                        CylaRexModelFactory.create(appComponent, dummyProvider, applicationProvider));
        // Needs cylaRexModelProvider, so it comes after it. Both this and the next factory read
        // builder.cylaRexModule.
        this.cylaRexRepositoryProvider =
                si.a_2.b(CylaRexFactory.create(builder.cylaRexModule, cylaRexModelProvider));
        this.cylaRexViewProvider =
                si.a_2.b(CylaRexRepositoryFactory.create(builder.cylaRexModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // This presenter takes only the repository, view and error handler providers.
        this.presenterProvider =
                si.a_2.b(
                        CylaRexPresenterFactory.create(
                                cylaRexRepositoryProvider, cylaRexViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(CylaRexFragment fragment) {
        injectFragment(fragment);
    }

    private CylaRexFragment injectFragment(CylaRexFragment instance) {
        // The presenter is set through the base fragment injector.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class CylaRexComponentBuilder {
        private CylaRexModule cylaRexModule;

        private jf.a_2 appComponent;

        private CylaRexComponentBuilder() {}

        /**
         * When both inputs are missing, the module is reported before the parent component.
         */
        public CylaRexFragmentInjector build() {
            if (cylaRexModule == null) {
                throw new IllegalStateException(CylaRexModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
            }
            return new CylaRexComponentImpl(this);
        }

        public CylaRexComponentBuilder appComponent(jf.a_2 appComponent) {
            this.appComponent = si.d_2.a(appComponent);
            return this;
        }

        public CylaRexComponentBuilder cylaRexModule(CylaRexModule cylaRexModule) {
            this.cylaRexModule = si.d_2.a(cylaRexModule);
            return this;
        }
    }

    /**
     * Reads the repository manager from the parent on each get(), never at construction.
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

    private static class GsonProvider implements ti.a_2<Gson> {
        private final jf.a_2 appComponent;

        GsonProvider(jf.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return si.d_2.b(
                    appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements ti.a_2<Application> {
        private final jf.a_2 appComponent;

        ApplicationProvider(jf.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return si.d_2.b(
                    appComponent.c(), "Cannot return null from a non-@Nullable component method");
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
