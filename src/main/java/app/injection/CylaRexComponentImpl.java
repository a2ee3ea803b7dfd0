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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the CylaRexFragment presenter from a parent component AppComponent and a CylaRexModule.
 */
public final class CylaRexComponentImpl implements CylaRexFragmentInjector {
    private Provider<CylaRexView> cylaRexViewProvider;
    private Provider<CylaRexPresenter> presenterProvider;
    private Provider<CylaRexRepository> cylaRexRepositoryProvider;
    private Provider<CylaRexModel> cylaRexModelProvider;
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
                DoubleCheck.provider(
                        CylaRexModelFactory.create(appComponent, dummyProvider, applicationProvider));
        // Needs cylaRexModelProvider, so it comes after it. Both this and the next factory read
        // builder.cylaRexModule.
        this.cylaRexRepositoryProvider =
                DoubleCheck.provider(CylaRexFactory.create(builder.cylaRexModule, cylaRexModelProvider));
        this.cylaRexViewProvider =
                DoubleCheck.provider(CylaRexRepositoryFactory.create(builder.cylaRexModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // This presenter takes only the repository, view and error handler providers.
        this.presenterProvider =
                DoubleCheck.provider(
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

        private AppComponent appComponent;

        private CylaRexComponentBuilder() {}

        /**
         * When both inputs are missing, the module is reported before the parent component.
         */
        public CylaRexFragmentInjector build() {
            if (cylaRexModule == null) {
                throw new IllegalStateException(CylaRexModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CylaRexComponentImpl(this);
        }

        public CylaRexComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public CylaRexComponentBuilder cylaRexModule(CylaRexModule cylaRexModule) {
            this.cylaRexModule = Preconditions.checkNotNull(cylaRexModule);
            return this;
        }
    }

    /**
     * Reads the repository manager from the parent on each get(), never at construction.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
