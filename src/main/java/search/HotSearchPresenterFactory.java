package search;

import com.android.theme.xiu.app.search.HotSearchModel;
import com.android.theme.xiu.app.search.HotSearchPresenter;
import com.android.theme.xiu.app.search.HotSearchPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HotSearchPresenter of the search start page on every get(); the error handler is
 * set after the constructor.
 */
public final class HotSearchPresenterFactory implements Factory<HotSearchPresenter> {
  private final Provider<HotSearchModel> modelProvider;

  private final Provider<SearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotSearchPresenterFactory(Provider<HotSearchModel> modelProvider,
      Provider<SearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static HotSearchPresenterFactory create(Provider<HotSearchModel> modelProvider,
      Provider<SearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static HotSearchPresenter provideInstance(Provider<HotSearchModel> modelProvider,
      Provider<SearchView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    HotSearchPresenter instance = new HotSearchPresenter(modelProvider.get(), viewProvider.get());
    HotSearchPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public HotSearchPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
