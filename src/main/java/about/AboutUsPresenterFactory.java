package about;

import android.app.Application;

import com.android.theme.xiu.app.about.AboutUsPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Builds a new AboutUsPresenter on every get(), reading every provider again.
 */
public final class AboutUsPresenterFactory implements Factory<AboutUsPresenter> {
    private final Provider<AboutUsDataSource> modelProvider;
    private final Provider<AboutUsPageData> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public AboutUsPresenterFactory(Provider<AboutUsDataSource> modelProvider, Provider<AboutUsPageData> viewProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static AboutUsPresenterFactory create(Provider<AboutUsDataSource> modelProvider, Provider<AboutUsPageData> viewProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AboutUsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    @Override
    public AboutUsPresenter get() {
        return new AboutUsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }
}
