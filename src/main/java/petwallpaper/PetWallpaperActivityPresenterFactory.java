package petwallpaper;

import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivityPresenter;
import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivityPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new presenter on every get() call. It holds provider references, not instances, so
 * dependencies are drawn at build time.
 */
public final class PetWallpaperActivityPresenterFactory implements Factory<PetWallpaperActivityPresenter> {
    private final Provider<PetWallpaperService> serviceProvider;
    private final Provider<PetWallpaperView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public PetWallpaperActivityPresenterFactory(Provider<PetWallpaperService> serviceProvider, Provider<PetWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public PetWallpaperActivityPresenter get() {
        return provideInstance(this.serviceProvider, this.viewProvider, this.errorHandlerProvider);
    }

    public static PetWallpaperActivityPresenterFactory create(Provider<PetWallpaperService> serviceProvider, Provider<PetWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new PetWallpaperActivityPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static PetWallpaperActivityPresenter provideInstance(Provider<PetWallpaperService> serviceProvider, Provider<PetWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // The constructor takes service and view. The RxErrorHandler is injected after
        // construction, so the constructor cannot use it. Each of the three providers is queried
        // once per presenter.
        PetWallpaperActivityPresenter instance = new PetWallpaperActivityPresenter(serviceProvider.get(), viewProvider.get());
        PetWallpaperActivityPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
