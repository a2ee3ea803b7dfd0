package app.funny;

import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityPresenter;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

public final class WallpaperFunnyListActivityPresenter_Factory implements b_2<WallpaperFunnyListActivityPresenter> {
  private final a_2<SearchWordsApi> apiProvider;

  private final a_2<SearchWordsView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public WallpaperFunnyListActivityPresenter_Factory(a_2<SearchWordsApi> apiProvider,
      a_2<SearchWordsView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public WallpaperFunnyListActivityPresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static WallpaperFunnyListActivityPresenter_Factory create(
      a_2<SearchWordsApi> apiProvider, a_2<SearchWordsView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperFunnyListActivityPresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Every call builds a new presenter. Despite the class name, it is fed a SearchWordsApi and a
   * SearchWordsView, which extend IModel and IView.
   */
  public static WallpaperFunnyListActivityPresenter provideInstance(
      a_2<SearchWordsApi> apiProvider, a_2<SearchWordsView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    WallpaperFunnyListActivityPresenter instance = new WallpaperFunnyListActivityPresenter(apiProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor returns, so the constructor cannot rely
    // on it.
    WallpaperFunnyListActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
