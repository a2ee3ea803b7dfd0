/*
 * Dagger factory for WallpaperFunnyListPresenter. It combines a WallpaperFunnyModel, a
 * WallpaperFunnyView and an RxErrorHandler. get() delegates to the static newInstance, which
 * constructs the presenter from the model and view and then injects the error handler through
 * WallpaperFunnyListPresenter_MembersInjector. Each call reads every provider once and yields a
 * new presenter.
 */
package app.wallpaper2;

import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListPresenter;
import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperFunnyListPresenterFactory
    implements Factory<WallpaperFunnyListPresenter> {
    private final Provider<WallpaperFunnyModel> modelProvider;
    private final Provider<WallpaperFunnyView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public WallpaperFunnyListPresenterFactory(
        Provider<WallpaperFunnyModel> modelProvider,
        Provider<WallpaperFunnyView> viewProvider,
        Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static WallpaperFunnyListPresenterFactory create(
        Provider<WallpaperFunnyModel> modelProvider,
        Provider<WallpaperFunnyView> viewProvider,
        Provider<RxErrorHandler> errorHandlerProvider) {
        return new WallpaperFunnyListPresenterFactory(
            modelProvider, viewProvider, errorHandlerProvider);
    }

    public static WallpaperFunnyListPresenter newInstance(
        Provider<WallpaperFunnyModel> model,
        Provider<WallpaperFunnyView> view,
        Provider<RxErrorHandler> errorHandler) {
        // The model and view are resolved first and passed to the constructor.
        WallpaperFunnyListPresenter instance =
            new WallpaperFunnyListPresenter(model.get(), view.get());
        // The error handler is set only after construction, so it is not usable from the
        // presenter's constructor.
        WallpaperFunnyListPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
        return instance;
    }

    @Override
    public WallpaperFunnyListPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
