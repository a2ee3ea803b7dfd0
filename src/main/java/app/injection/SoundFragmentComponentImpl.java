package app.injection;

import android.app.Application;

import app.di.ServiceBindingFactory;
import app.di.SoundFragmentFactory;
import app.di.SoundFragmentModule;
import app.sound.SoundFragmentApi;
import app.sound.SoundFragmentModel_Factory;
import app.sound.SoundFragmentPresenter_Factory;
import app.sound.SoundFragmentView;
import com.android.theme.xiu.app.sound.SoundFragment;
import com.android.theme.xiu.app.sound.SoundFragmentModel;
import com.android.theme.xiu.app.sound.SoundFragmentPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the SoundFragment presenter from a parent component jf.a_2 and a SoundFragmentModule.
 */
public final class SoundFragmentComponentImpl implements SoundFragmentComponent {
    /**
     * Field names here do not match their types. aboutUsModelProvider holds the model,
     * rxErrorHandlerProvider the SoundFragmentApi, pageDataProvider the view, and
     * dataSourceProvider the error handler.
     */
    private ti.a_2<SoundFragmentModel> aboutUsModelProvider;
    private ti.a_2<SoundFragmentApi> rxErrorHandlerProvider;
    private ti.a_2<SoundFragmentPresenter> presenterProvider;
    private ti.a_2<SoundFragmentView> pageDataProvider;
    private RepositoryManagerProvider appComponent;
    /**
     * applicationProvider holds a GsonProvider, and gsonProvider holds an ApplicationProvider.
     */
    private GsonProvider applicationProvider;
    private ApplicationProvider gsonProvider;
    private RxErrorHandlerProvider dataSourceProvider;

    private SoundFragmentComponentImpl(SoundFragmentComponentBuilder builder) {
        initialize(builder);
    }

    public static SoundFragmentComponentBuilder builder() {
        return new SoundFragmentComponentBuilder();
    }

    /**
     * Each factory gets the provider fields as they stand, so these assignments must keep their
     * order or a factory receives null.
     */
    private void initialize(final SoundFragmentComponentBuilder builder) {
        this.appComponent = new RepositoryManagerProvider(builder.appComponent);
        this.applicationProvider = new GsonProvider(builder.appComponent);
        this.gsonProvider = new ApplicationProvider(builder.appComponent);
        // Arguments are repository manager, Gson, then Application, going by type rather than
        // field name.
        this.aboutUsModelProvider =
                si.a_2.b(SoundFragmentModel_Factory.newInstance(appComponent, applicationProvider, gsonProvider));
        // Needs the model provider above. Together with the next factory, it reads builder.module.
        this.rxErrorHandlerProvider =
                si.a_2.b(SoundFragmentFactory.create(builder.module, aboutUsModelProvider));
        this.pageDataProvider =
                si.a_2.b(ServiceBindingFactory.create(builder.module));
        this.dataSourceProvider = new RxErrorHandlerProvider(builder.appComponent);
        // Receives the API, view and error handler providers, in that order.
        this.presenterProvider =
                si.a_2.b(
                        SoundFragmentPresenter_Factory.newInstance(
                                rxErrorHandlerProvider, pageDataProvider, dataSourceProvider));
    }

    @Override
    public void inject(SoundFragment fragment) {
        injectFragment(fragment);
    }

    private SoundFragment injectFragment(SoundFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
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

    public static final class SoundFragmentComponentBuilder {
        private SoundFragmentModule module;

        private jf.a_2 appComponent;

        private SoundFragmentComponentBuilder() {
        }

        /**
         * When both inputs are missing, the module is reported first. Its setter is
         * soundFragmentModule().
         */
        public SoundFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(SoundFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
            }
            return new SoundFragmentComponentImpl(this);
        }

        public SoundFragmentComponentBuilder soundFragmentModule(SoundFragmentModule SoundFragmentModule) {
            this.module = si.d_2.a(SoundFragmentModule);
            return this;
        }

        public SoundFragmentComponentBuilder appComponent(jf.a_2 appComponent) {
            this.appComponent = si.d_2.a(appComponent);
            return this;
        }
    }
}
