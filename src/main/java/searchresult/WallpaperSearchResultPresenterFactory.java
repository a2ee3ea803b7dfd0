package searchresult;

import com.android.theme.xiu.app.search.result.WallpaperSearchResultPresenter;
import com.android.theme.xiu.app.search.result.WallpaperSearchResultPresenter_MembersInjector;

import contract.SearchModel;
import contract.SearchView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WallpaperSearchResultPresenter on every get(); the error handler is set after the
 * constructor.
 */
public final class WallpaperSearchResultPresenterFactory implements Factory<WallpaperSearchResultPresenter> {
  private final Provider<SearchModel> modelProvider;

  private final Provider<SearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public WallpaperSearchResultPresenterFactory(Provider<SearchModel> modelProvider,
      Provider<SearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static WallpaperSearchResultPresenterFactory create(Provider<SearchModel> modelProvider,
      Provider<SearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new WallpaperSearchResultPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public WallpaperSearchResultPresenter get() {
    WallpaperSearchResultPresenter instance = new WallpaperSearchResultPresenter(modelProvider.get(), viewProvider.get());
    WallpaperSearchResultPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
