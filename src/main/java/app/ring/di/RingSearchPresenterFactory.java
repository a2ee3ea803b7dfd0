package app.ring.di;

import com.android.ring.mvp.presenter.RingSearchPresenter;
import com.android.ring.mvp.presenter.RingSearchPresenterInjector;

import contract.SearchKeywordModel;
import contract.SearchKeywordView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a RingSearchPresenter over the search keyword contracts, and get never reuses an earlier
 * instance.
 */
public final class RingSearchPresenterFactory implements b_2<RingSearchPresenter> {
  private final a_2<SearchKeywordModel> modelProvider;

  private final a_2<SearchKeywordView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public RingSearchPresenterFactory(a_2<SearchKeywordModel> modelProvider,
      a_2<SearchKeywordView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingSearchPresenterFactory create(a_2<SearchKeywordModel> modelProvider,
      a_2<SearchKeywordView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new RingSearchPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  /**
   * Providers are queried in the order model, view, error handler. The handler arrives through the
   * injector after the constructor returns, so it cannot be used during construction.
   */
  public static RingSearchPresenter newInstance(a_2<SearchKeywordModel> modelProvider,
      a_2<SearchKeywordView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    RingSearchPresenter instance = new RingSearchPresenter(modelProvider.get(), repositoryProvider.get());
    RingSearchPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    
    return instance;
  }

  @Override
  public RingSearchPresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider);
  }
}
