package app.wallpaper5;

import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingPresenter;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a new WallpaperAutoSettingPresenter on every get() and caches nothing, so the holder of
 * this factory decides its lifetime.
 */
public final class WallpaperAutoSettingPresenterFactory implements b_2<WallpaperAutoSettingPresenter> {
  private final a_2<WallpaperAutoApi> apiProvider;

  private final a_2<WallpaperAutoView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public WallpaperAutoSettingPresenterFactory(
      a_2<WallpaperAutoApi> apiProvider, a_2<WallpaperAutoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WallpaperAutoSettingPresenter get() {
    return newInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperAutoSettingPresenterFactory create(
      a_2<WallpaperAutoApi> apiProvider, a_2<WallpaperAutoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperAutoSettingPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Calls get() on each argument once per call. The error handler is injected only after the
   * constructor returns, so the constructor must not rely on it.
   */
  public static WallpaperAutoSettingPresenter newInstance(
      a_2<WallpaperAutoApi> apiProvider, a_2<WallpaperAutoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    WallpaperAutoSettingPresenter instance = new WallpaperAutoSettingPresenter(apiProvider.get(), viewProvider.get());
    WallpaperAutoSettingPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
