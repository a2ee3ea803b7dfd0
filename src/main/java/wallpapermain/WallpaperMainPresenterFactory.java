package wallpapermain;

import com.android.theme.xiu.app.wallpaper.main.WallpaperMainPresenter;
import com.android.theme.xiu.app.wallpaper.main.WallpaperMainPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get builds a new presenter from the current values of all three providers; the error
 * handler is injected after construction.
 */
public final class WallpaperMainPresenterFactory implements Factory<WallpaperMainPresenter> {
    private final Provider<WallpaperMainModel2> modelProvider;
    private final Provider<WallpaperMainView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public WallpaperMainPresenterFactory(Provider<WallpaperMainModel2> modelProvider, Provider<WallpaperMainView> viewProvider,
                                         Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static WallpaperMainPresenterFactory create(Provider<WallpaperMainModel2> modelProvider, Provider<WallpaperMainView> viewProvider,
                                                       Provider<RxErrorHandler> errorHandlerProvider) {
        return new WallpaperMainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static WallpaperMainPresenter newInstance(WallpaperMainModel2 model, WallpaperMainView view, RxErrorHandler errorHandler) {
        WallpaperMainPresenter instance = new WallpaperMainPresenter(model, view);
        WallpaperMainPresenter_MembersInjector.injectErrorHandler(instance, errorHandler);
        return instance;
    }

    @Override
    public WallpaperMainPresenter get() {
        return newInstance(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    }
}
