/*
 * Builds the object graph for one AboutUsActivity on top of an AppComponent. initialize chains
 * lazy providers in dependency order: AppComponent-backed wrappers feed the model, the module
 * turns the model into a data source and page data, and all of these plus more AppComponent
 * services feed the presenter. inject then takes the presenter from its provider and stores it in
 * the activity's presenter member. Both the module and the AppComponent must be given to the
 * builder before build(), or build() throws IllegalStateException.
 */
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the AboutUsActivity presenter from a parent component AppComponent and an AboutUsModule.
 * Instances come only from builder().
 */
public final class AboutUsComponentImpl implements AboutUsActivityComponent {

    /**
     * Each DoubleCheck-wrapped provider here creates its object on the first get() and returns
     * that same object afterwards. One component instance therefore holds at most one model, data
     * source, page data and presenter.
     */
    private Provider<AboutUsModel> aboutUsModelProvider;
    private Provider<AboutUsDataSource> aboutUsDataSourceProvider;
    private Provider<AboutUsPageData> aboutUsPageDataProvider;
    /**
     * The plain wrapper providers are not cached: each get() calls the matching AppComponent
     * method again.
     */
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<AboutUsPresenter> presenterProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;

    /**
     * Runs only after build() has checked both builder fields, so initialize can read them without
     * its own null checks.
     */
    private AboutUsComponentImpl(AboutUsComponentBuilder builder) {
        initialize(builder);
    }

    public static AboutUsComponentBuilder builder() {
        return new AboutUsComponentBuilder();
    }

    /**
     * Order matters: a factory receives the provider objects held in the fields at the moment it
     * is created, so a field assigned after its consumer would reach that factory as null. No
     * dependency is built in this method, only the provider chain. The single applicationProvider
     * is shared by the model and the presenter factories.
     */
    private void initialize(final AboutUsComponentBuilder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model factory takes the repository manager, Gson and Application wrappers in that
        // argument order.
        this.aboutUsModelProvider =
                DoubleCheck.provider(
                        AboutUsModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Built from the module and the cached model provider, so the data source is produced at
        // most once per component.
        this.aboutUsDataSourceProvider =
                DoubleCheck.provider(AboutUsFactory.create(builder.aboutUsModule, aboutUsModelProvider));
        // Page data depends on the module alone.
        this.aboutUsPageDataProvider =
                DoubleCheck.provider(AboutUsViewFactory.create(builder.aboutUsModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Six providers in this order: data source, page data, error handler, Application, image
        // loader, app manager.
        this.presenterProvider =
                DoubleCheck.provider(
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
        // Each call goes through the cached presenter provider, so a second activity injected by
        // the same component receives the same presenter object.
        injectActivity(activity);
    }

    private AboutUsActivity injectActivity(AboutUsActivity instance) {
        // The first get() here is the point where the presenter and its dependencies are actually
        // created; later calls return the cached presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs. The setters reject null at once with NullPointerException,
     * and build() rejects an input that was never set with IllegalStateException.
     */
    public static final class AboutUsComponentBuilder {
        private AboutUsModule aboutUsModule;

        private AppComponent appComponent;

        private AboutUsComponentBuilder() {}

        public AboutUsActivityComponent build() {
            // The module is checked first, so when both inputs are missing the message names
            // AboutUsModule.
            if (aboutUsModule == null) {
                throw new IllegalStateException(AboutUsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder's fields only while it is being constructed, so
            // setting them again after build() does not change this component.
            return new AboutUsComponentImpl(this);
        }

        /**
         * Calling a setter again replaces the earlier value; the last value set before build() is
         * the one used.
         */
        public AboutUsComponentBuilder aboutUsModule(AboutUsModule aboutUsModule) {
            this.aboutUsModule = Preconditions.checkNotNull(aboutUsModule);
            return this;
        }

        public AboutUsComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.rxErrorHandler() to a Provider. A null result fails here with
     * NullPointerException and the given message, instead of being passed on to the presenter.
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

    /**
     * Same adapter for the image loader, which is handed to the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the repository manager; it is the first argument of the model factory.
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
     * Adapter for Gson, the model factory's second argument.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the Application. This one instance is passed to both the model factory and the
     * presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the app manager, the presenter factory's last argument.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
