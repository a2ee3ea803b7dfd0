package app.wallpaper6;

import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperPresenter;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiyWallpaperPresenter_Factory implements Factory<DiyWallpaperPresenter> {
  private final Provider<DiyWallpaperService> model;

  private final Provider<DiyWallpaperView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public DiyWallpaperPresenter_Factory(
      Provider<DiyWallpaperService> model,
      Provider<DiyWallpaperView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public DiyWallpaperPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static DiyWallpaperPresenter_Factory create(
      Provider<DiyWallpaperService> model,
      Provider<DiyWallpaperView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new DiyWallpaperPresenter_Factory(model, view, errorHandler);
  }

  public static DiyWallpaperPresenter newInstance(
      Provider<DiyWallpaperService> model,
      Provider<DiyWallpaperView> view,
      Provider<RxErrorHandler> errorHandler) {
    DiyWallpaperPresenter instance = new DiyWallpaperPresenter(model.get(), view.get());
    DiyWallpaperPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }
}
