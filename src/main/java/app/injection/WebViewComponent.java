/*
 * Builds the graph that gives WebViewActivity its presenter. A builder obtained from builder()
 * receives the app component and a view contract through activityModule, and build checks both.
 * initialize creates one lookup provider per app-component service, feeds the repository manager,
 * Gson and Application into a cached WebViewModel, wraps the view as a fixed instance, and passes
 * model, view, error handler, Application, image loader and app manager to a cached presenter.
 * inject sets that presenter through the base activity's members injector. The presenter is
 * cached, so one component injects the same presenter into every activity.
 */
package app.injection;

import android.app.Application;
import app.webview.di.WebViewModelFactory;
import app.webview.di.WebViewPresenterFactory;
import app.webview.di.WebViewViewContract;
import com.android.theme.xiu.app.webview.WebViewActivity;
import com.android.theme.xiu.app.webview.WebViewModel;
import com.android.theme.xiu.app.webview.WebViewPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewComponent implements WebViewActivityComponent
{
    /**
     * Looks up repositoryManager() on each get; used only by the model factory.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Gson reaches only the model, not the presenter.
     */
    private GsonProvider gsonProvider;
    /**
     * Shared input: the same provider object goes to both the model factory and the presenter
     * factory.
     */
    private ApplicationProvider applicationProvider;
    /**
     * DoubleCheck keeps the first model built, so its Gson, Application and repository manager are
     * whatever the app component returned at that moment.
     */
    private Provider<WebViewModel> webViewModelProvider;
    /**
     * Always returns the view given to activityModule; build has already rejected a null view.
     */
    private Provider<WebViewViewContract> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    /**
     * Passed only to the presenter factory, like the app manager provider below.
     */
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Cached, so the first inject fixes the presenter for this component's whole life.
     */
    private Provider<WebViewPresenter> webViewPresenterProvider;

    /**
     * The return type is the interface, so callers see only what WebViewActivityComponent.Builder
     * declares while the implementation stays private.
     */
    public static WebViewActivityComponent.Builder builder()
    {
        return new WebViewComponent.Builder();
    }

    // Builds the scoped providers of this graph in dependency order.
    private void initialize(WebViewComponent.Builder builder)
    {
        // build has rejected a null app component, so each lookup provider created from it holds a
        // non-null reference.
        repositoryManagerProvider = new RepositoryManagerProvider(WebViewComponent.Builder.appComponentOf(builder));
        gsonProvider = new GsonProvider(WebViewComponent.Builder.appComponentOf(builder));
        applicationProvider = new ApplicationProvider(WebViewComponent.Builder.appComponentOf(builder));
        // Needs the three lookup providers above, which is why they are created first.
        webViewModelProvider = DoubleCheck.provider(WebViewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory hands back this exact object on every get and never creates a new one.
        viewProvider = InstanceFactory.create(WebViewComponent.Builder.viewOf(builder));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(WebViewComponent.Builder.appComponentOf(builder));
        imageLoaderProvider = new ImageLoaderProvider(WebViewComponent.Builder.appComponentOf(builder));
        // The app manager and image loader providers must exist before the presenter factory on
        // the next line, which takes both.
        appManagerProvider = new AppManagerProvider(WebViewComponent.Builder.appComponentOf(builder));
        // The model provider is handed over raw where the factory expects the model contract type.
        webViewPresenterProvider = DoubleCheck.provider(WebViewPresenterFactory.create((Provider) webViewModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity activity)
    {
        // The first call creates model and presenter; a second activity injected by the same
        // component receives the identical presenter object.
        BaseActivity_MembersInjector.injectMPresenter(activity, webViewPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(WebViewActivity activity)
    {
        // The helper's returned activity is not used.
        injectWebViewActivity(activity);
    }

    /**
     * Private, so only Builder.build can create a component, after both checks pass.
     */
    private WebViewComponent(WebViewComponent.Builder builder)
    {
        initialize(builder);
    }

    /**
     * Each nested provider below calls one app component method on every get rather than caching.
     * This one uses appManager().
     */
    private static class AppManagerProvider implements Provider<AppManager>
    {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get()
        {
            // A null from the app component throws NullPointerException with this message, at get
            // time.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lookup pattern for imageLoader(); it is handed only to the presenter.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader>
    {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get()
        {
            // Throws NullPointerException if imageLoader() returns null.
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lookup pattern for rxErrorHandler(), handed to the presenter.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler>
    {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get()
        {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes application() from the app component, used as the Application for both model and presenter.
     */
    private static class ApplicationProvider implements Provider<Application>
    {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public Application get()
        {
            // A null application throws here, which can happen when either the model or the
            // presenter is first built.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes gson() from the app component, passed to the model factory.
     */
    private static class GsonProvider implements Provider<Gson>
    {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get()
        {
            // Throws NullPointerException with this message if gson() returns null.
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same lookup pattern for repositoryManager(), which feeds only the model factory.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager>
    {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get()
        {
            // A null repository manager throws here, during the model's first creation.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Private; code outside reaches it only through builder(), typed as the interface.
     */
    private static final class Builder implements WebViewActivityComponent.Builder
    {
        private AppComponent appComponent;
        private WebViewViewContract view;

        /**
         * Static accessors let initialize in the outer class read the builder's fields.
         */
        static AppComponent appComponentOf(WebViewComponent.Builder builder)
        {
            return builder.appComponent;
        }

        static WebViewViewContract viewOf(WebViewComponent.Builder builder)
        {
            return builder.view;
        }

        @Override
        public WebViewActivityComponent build()
        {
            // The app component is checked before the view, so if both are missing, the message
            // names AppComponent.
            if (appComponent == null)
            {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null)
            {
                throw new IllegalStateException(WebViewViewContract.class.getCanonicalName() + " must be set");
            }
            // Each build produces a new component with empty caches, so presenters are never
            // shared across builds.
            return new WebViewComponent(this);
        }

        @Override
        public WebViewComponent.Builder appComponent(AppComponent appComponent)
        {
            // Null throws NullPointerException immediately, so build's IllegalStateException only
            // means this setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WebViewComponent.Builder activityModule(WebViewViewContract view)
        {
            // Sets the view that the fixed-instance provider returns; if this call is skipped,
            // build throws naming WebViewViewContract.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
