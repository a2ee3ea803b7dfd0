package app.injection;

import android.app.Application;

import about.AboutUsDataSource;
import about.AboutUsModelFactory;
import about.AboutUsPageData;
import about.AboutUsPresenterFactory;
import app.di.AboutUsFactory;
import app.di.AboutUsModule;
import app.di.AboutUsViewFactory;
import com.android.theme.xiu.app.about.AboutUsActivity;
import com.android.theme.xiu.app.about.AboutUsModel;
import com.android.theme.xiu.app.about.AboutUsPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the AboutUsActivity presenter from a parent component jf.a_2 and an AboutUsModule.
 * Instances come only from builder().
 */
public final class AboutUsComponentImpl implements AboutUsActivityComponent {

    private ti.a_2<AboutUsModel> aboutUsModelProvider;
    private ti.a_2<AboutUsDataSource> aboutUsDataSourceProvider;
    private ti.a_2<AboutUsPageData> aboutUsPageDataProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private ti.a_2<AboutUsPresenter> presenterProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;

    private AboutUsComponentImpl(AboutUsComponentBuilder builder) {
        initialize(builder);
    }

    public static AboutUsComponentBuilder builder() {
        return new AboutUsComponentBuilder();
    }

    /**
     * Order matters here. Each factory receives the provider fields as they stand at that moment.
     * A provider must be assigned before any factory that takes it, or that factory gets null.
     */
    private void initialize(final AboutUsComponentBuilder builder) {
        // These three come first because the model factory below takes all of them.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.aboutUsModelProvider =
                si.a_2.b(
                        AboutUsModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Depends on aboutUsModelProvider, so it must follow that assignment. Both this and the
        // next factory read builder.aboutUsModule.
        this.aboutUsDataSourceProvider =
                si.a_2.b(AboutUsFactory.create(builder.aboutUsModule, aboutUsModelProvider));
        this.aboutUsPageDataProvider =
                si.a_2.b(AboutUsViewFactory.create(builder.aboutUsModule));
        // Only the presenter uses these three, so they only need to come before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The same applicationProvider object is handed to both the model factory and this
        // presenter factory.
        this.presenterProvider =
                si.a_2.b(
                        AboutUsPresenterFactory.create(
                                aboutUsDataSourceProvider,
                                aboutUsPageDataProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(AboutUsActivity activity) {
        injectActivity(activity);
    }

    /**
     * Sets the presenter through the base activity injector. inject ignores the returned instance.
     */
    private AboutUsActivity injectActivity(AboutUsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class AboutUsComponentBuilder {
        private AboutUsModule aboutUsModule;

        private jf.a_2 appComponent;

        private AboutUsComponentBuilder() {}

        /**
         * Both inputs are required. When both are missing, the module is reported first.
         */
        public AboutUsActivityComponent build() {
            if (aboutUsModule == null) {
                throw new IllegalStateException(AboutUsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
            }
            return new AboutUsComponentImpl(this);
        }

        public AboutUsComponentBuilder aboutUsModule(AboutUsModule aboutUsModule) {
            this.aboutUsModule = si.d_2.a(aboutUsModule);
            return this;
        }

        public AboutUsComponentBuilder appComponent(jf.a_2 appComponent) {
            this.appComponent = si.d_2.a(appComponent);
            return this;
        }
    }

    /**
     * Each provider below keeps only the parent component and asks it again on every get(). It
     * passes a message saying a null result is not allowed.
     */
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

    private static class ImageLoaderProvider implements ti.a_2<ff.b_2> {
        private final jf.a_2 appComponent;

        ImageLoaderProvider(jf.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ff.b_2 get() {
            return si.d_2.b(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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

    private static class AppManagerProvider implements ti.a_2<lf.d_2> {
        private final jf.a_2 appComponent;

        AppManagerProvider(jf.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public lf.d_2 get() {
            return si.d_2.b(
                    appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
