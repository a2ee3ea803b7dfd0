/*
 * Builds a WallpaperAutoSettingPresenter from a WallpaperAutoApi, a WallpaperAutoView and an
 * RxErrorHandler. The first two go to the constructor, and the error handler is written afterwards
 * through injectErrorHandler. All three providers are read again on each get().
 */
package app.wallpaper5;

import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingPresenter;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperAutoSettingPresenterFactory implements Factory<WallpaperAutoSettingPresenter> {
  private final Provider<WallpaperAutoApi> apiProvider;

  private final Provider<WallpaperAutoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperAutoSettingPresenterFactory(
      Provider<WallpaperAutoApi> apiProvider, Provider<WallpaperAutoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WallpaperAutoSettingPresenter get() {
    // Follows the same path as the static newInstance, so callers holding only providers get the
    // same kind of result.
    return newInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperAutoSettingPresenterFactory create(
      Provider<WallpaperAutoApi> apiProvider, Provider<WallpaperAutoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperAutoSettingPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperAutoSettingPresenter newInstance(
      Provider<WallpaperAutoApi> apiProvider, Provider<WallpaperAutoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Construction comes first because member injection writes into an existing instance.
    WallpaperAutoSettingPresenter instance = new WallpaperAutoSettingPresenter(apiProvider.get(), viewProvider.get());
    // Skipping this step would leave the presenter without an error handler, since the constructor
    // does not receive one.
    WallpaperAutoSettingPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
