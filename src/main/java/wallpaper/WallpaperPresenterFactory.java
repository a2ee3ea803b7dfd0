/*
 * Builds WallpaperPresenter objects from providers of WallpaperService2, the wallpaper view and an
 * RxErrorHandler. create wraps the providers in a factory. Its get passes them on to
 * provideInstance, which constructs and wires a new presenter each time.
 */
package wallpaper;

import com.android.theme.xiu.app.wallpaper.detail.WallpaperPresenter;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperPresenterFactory implements Factory<WallpaperPresenter> {
  private final Provider<WallpaperService2> serviceProvider;

  private final Provider<WallpaperView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperPresenterFactory(
      Provider<WallpaperService2> serviceProvider,
      Provider<WallpaperView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static WallpaperPresenterFactory create(
      Provider<WallpaperService2> serviceProvider,
      Provider<WallpaperView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperPresenter provideInstance(
      Provider<WallpaperService2> serviceProvider,
      Provider<WallpaperView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Service and view are constructor arguments. The error handler is set afterwards through
    // injectMErrorHandler, so it is not yet assigned while the constructor runs.
    WallpaperPresenter instance = new WallpaperPresenter(serviceProvider.get(), viewProvider.get());
    WallpaperPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public WallpaperPresenter get() {
    // Every get repeats the construction and injection; no presenter is cached by this factory.
    return provideInstance(serviceProvider, viewProvider, errorHandlerProvider);
  }
}
