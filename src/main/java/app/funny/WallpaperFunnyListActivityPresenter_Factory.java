/*
 * Builds WallpaperFunnyListActivityPresenter objects for Dagger from providers of a SearchWordsApi
 * model, a SearchWordsView and an RxErrorHandler. Both get() and the static provideInstance follow
 * one path: resolve the model and view, construct the presenter with them, then inject the error
 * handler.
 */
package app.funny;

import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityPresenter;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperFunnyListActivityPresenter_Factory implements Factory<WallpaperFunnyListActivityPresenter> {
  private final Provider<SearchWordsApi> apiProvider;

  private final Provider<SearchWordsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperFunnyListActivityPresenter_Factory(Provider<SearchWordsApi> apiProvider,
      Provider<SearchWordsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WallpaperFunnyListActivityPresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Wraps the providers in a new factory without resolving any of them.
   */
  public static WallpaperFunnyListActivityPresenter_Factory create(
      Provider<SearchWordsApi> apiProvider, Provider<SearchWordsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperFunnyListActivityPresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperFunnyListActivityPresenter provideInstance(
      Provider<SearchWordsApi> apiProvider, Provider<SearchWordsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Each call builds a new presenter, and the model and view are whatever the providers return
    // at that moment.
    WallpaperFunnyListActivityPresenter instance = new WallpaperFunnyListActivityPresenter(apiProvider.get(), viewProvider.get());
    // The handler is injected after construction, so the constructor cannot use it.
    WallpaperFunnyListActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
