/*
 * Dagger factory for WallpaperGravityPresenter. It keeps providers for the model, the view and an
 * RxErrorHandler, and resolves them only when get runs. Each call builds a new presenter from the
 * model and view, then sets the error handler through WallpaperGravityPresenterInjector.
 */
package wallpaper2;

import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityPresenter;
import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WallpaperPresenterFactory implements Factory<WallpaperGravityPresenter> {
  /**
   * Typed by the WallpaperService2 interface, so whatever implementation is bound to it becomes
   * the presenter's model.
   */
  private final Provider<WallpaperService2> modelProvider;

  private final Provider<WallpaperView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperPresenterFactory(
          Provider<WallpaperService2> modelProvider,
          Provider<WallpaperView> rootViewProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WallpaperGravityPresenter get() {
    return providePresenter(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static WallpaperPresenterFactory create(
          Provider<WallpaperService2> modelProvider,
          Provider<WallpaperView> rootViewProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static WallpaperGravityPresenter providePresenter(
          Provider<WallpaperService2> modelProvider,
          Provider<WallpaperView> rootViewProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    WallpaperGravityPresenter instance =
            new WallpaperGravityPresenter(modelProvider.get(), rootViewProvider.get());

    // Member injection runs after construction, so the error handler is not yet set while the
    // presenter's constructor runs. Callers of providePresenter get the instance with the handler
    // already set.
    WallpaperGravityPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
