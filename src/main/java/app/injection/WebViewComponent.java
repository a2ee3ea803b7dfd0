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

/**
 * Graph for WebViewActivity. It takes the app component and a view instance but no module, so the
 * view comes straight from the builder.
 */
public final class WebViewComponent implements WebViewActivityComponent
{
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private ti.a_2<WebViewModel> webViewModelProvider;
    private ti.a_2<WebViewViewContract> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private ti.a_2<WebViewPresenter> webViewPresenterProvider;

    public static WebViewActivityComponent.Builder builder()
    {
        return new WebViewComponent.Builder();
    }

    // Builds the scoped providers of this graph in dependency order.
    private void initialize(WebViewComponent.Builder builder)
    {
        repositoryManagerProvider = new RepositoryManagerProvider(WebViewComponent.Builder.appComponentOf(builder));
        gsonProvider = new GsonProvider(WebViewComponent.Builder.appComponentOf(builder));
        // Repository, Gson and Application are all read from the app component. The application
        // provider is shared by both the model and the presenter.
        applicationProvider = new ApplicationProvider(WebViewComponent.Builder.appComponentOf(builder));
        webViewModelProvider = si.a_2.b(WebViewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view binding wraps the exact object given to Builder.view rather than one produced
        // by a factory.
        viewProvider = si.c_2.a(WebViewComponent.Builder.viewOf(builder));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(WebViewComponent.Builder.appComponentOf(builder));
        imageLoaderProvider = new ImageLoaderProvider(WebViewComponent.Builder.appComponentOf(builder));
        // The image loader and app manager providers are used only by the presenter. They must be
        // assigned before the next line, or null would be passed in.
        appManagerProvider = new AppManagerProvider(WebViewComponent.Builder.appComponentOf(builder));
        // The model provider is handed over raw where the factory expects the model contract type.
        webViewPresenterProvider = si.a_2.b(WebViewPresenterFactory.create((ti.a_2) webViewModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity activity)
    {
        // The presenter is fetched from its provider on every inject call, then set through
        // injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, webViewPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(WebViewActivity activity)
    {
        injectWebViewActivity(activity);
    }

    private WebViewComponent(WebViewComponent.Builder builder)
    {
        initialize(builder);
    }

    /**
     * Each nested provider below calls one app component method on every get rather than caching.
     * This one uses a().
     */
    private static class AppManagerProvider implements ti.a_2<lf.d_2>
    {
        private final jf.a_2 appComponent;

        AppManagerProvider(jf.a_2 appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public lf.d_2 get()
        {
            return si.d_2.b(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes imageLoader() from the app component, fetched again on each get.
     */
    private static class ImageLoaderProvider implements ti.a_2<ff.b_2>
    {
        private final jf.a_2 appComponent;

        ImageLoaderProvider(jf.a_2 appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public ff.b_2 get()
        {
            return si.d_2.b(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler>
    {
        private final jf.a_2 appComponent;

        RxErrorHandlerProvider(jf.a_2 appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get()
        {
            return si.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes c() from the app component, used as the Application for both model and presenter.
     */
    private static class ApplicationProvider implements ti.a_2<Application>
    {
        private final jf.a_2 appComponent;

        ApplicationProvider(jf.a_2 appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public Application get()
        {
            return si.d_2.b(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes d() from the app component, passed to the model factory.
     */
    private static class GsonProvider implements ti.a_2<Gson>
    {
        private final jf.a_2 appComponent;

        GsonProvider(jf.a_2 appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get()
        {
            return si.d_2.b(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements ti.a_2<lf.h_2>
    {
        private final jf.a_2 appComponent;

        RepositoryManagerProvider(jf.a_2 appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public lf.h_2 get()
        {
            return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This class is private, and builder() returns the interface type. Callers therefore reach
     * only appComponent, view and build.
     */
    private static final class Builder implements WebViewActivityComponent.Builder
    {
        private jf.a_2 appComponent;
        private WebViewViewContract view;

        static jf.a_2 appComponentOf(WebViewComponent.Builder builder)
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
            // names jf.a_2.
            if (appComponent == null)
            {
                throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
            }
            if (view == null)
            {
                throw new IllegalStateException(WebViewViewContract.class.getCanonicalName() + " must be set");
            }
            return new WebViewComponent(this);
        }

        @Override
        public WebViewComponent.Builder appComponent(jf.a_2 appComponent)
        {
            this.appComponent = si.d_2.a(appComponent);
            return this;
        }

        @Override
        public WebViewComponent.Builder view(WebViewViewContract view)
        {
            this.view = si.d_2.a(view);
            return this;
        }
    }
}
