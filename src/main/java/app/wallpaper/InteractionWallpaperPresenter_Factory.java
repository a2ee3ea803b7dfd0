package app.wallpaper;

import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperPresenter;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InteractionWallpaperPresenter_Factory implements Factory<InteractionWallpaperPresenter> {
  private final Provider<InteractionWallpaperRepository> model;

  private final Provider<InteractionWallpaperView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public InteractionWallpaperPresenter_Factory(
      Provider<InteractionWallpaperRepository> model,
      Provider<InteractionWallpaperView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public InteractionWallpaperPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static InteractionWallpaperPresenter_Factory create(
      Provider<InteractionWallpaperRepository> model,
      Provider<InteractionWallpaperView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new InteractionWallpaperPresenter_Factory(model, view, errorHandler);
  }

  public static InteractionWallpaperPresenter newInstance(
      Provider<InteractionWallpaperRepository> model,
      Provider<InteractionWallpaperView> view,
      Provider<RxErrorHandler> errorHandler) {
    InteractionWallpaperPresenter instance = new InteractionWallpaperPresenter(model.get(), view.get());
    InteractionWallpaperPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }
}
