package wallpaperhome;

import com.android.theme.xiu.app.wallpaper.home.WallpaperHomePresenter;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get builds a new presenter from the current values of all three providers; the error
 * handler is injected after construction.
 */
public final class WallpaperHomePresenterFactory implements Factory<WallpaperHomePresenter> {
    private final Provider<WallpaperHomeDataSource> modelProvider;
    private final Provider<WallpaperHomePageData> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public WallpaperHomePresenterFactory(Provider<WallpaperHomeDataSource> modelProvider, Provider<WallpaperHomePageData> viewProvider,
                                         Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static WallpaperHomePresenterFactory create(Provider<WallpaperHomeDataSource> modelProvider, Provider<WallpaperHomePageData> viewProvider,
                                                       Provider<RxErrorHandler> errorHandlerProvider) {
        return new WallpaperHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static WallpaperHomePresenter newInstance(WallpaperHomeDataSource model, WallpaperHomePageData view, RxErrorHandler errorHandler) {
        WallpaperHomePresenter instance = new WallpaperHomePresenter(model, view);
        WallpaperHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandler);
        return instance;
    }

    @Override
    public WallpaperHomePresenter get() {
        return newInstance(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    }
}
