/*
 * Builds RingSearchPresenter objects for Dagger. get() passes the stored providers for the
 * SearchKeywordModel, the SearchKeywordView and the RxErrorHandler to newInstance. newInstance
 * gives the model and view to the constructor, then sets the error handler through
 * RingSearchPresenterInjector. Nothing is cached, so each get() yields a separate presenter.
 */
package app.ring.di;

import com.android.ring.mvp.presenter.RingSearchPresenter;
import com.android.ring.mvp.presenter.RingSearchPresenterInjector;

import contract.SearchKeywordModel;
import contract.SearchKeywordView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingSearchPresenterFactory implements Factory<RingSearchPresenter> {
  private final Provider<SearchKeywordModel> modelProvider;

  /**
   * Supplies the SearchKeywordView, which is given to the presenter as its second constructor
   * argument.
   */
  private final Provider<SearchKeywordView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RingSearchPresenterFactory(Provider<SearchKeywordModel> modelProvider,
      Provider<SearchKeywordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingSearchPresenterFactory create(Provider<SearchKeywordModel> modelProvider,
      Provider<SearchKeywordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RingSearchPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static RingSearchPresenter newInstance(Provider<SearchKeywordModel> modelProvider,
      Provider<SearchKeywordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    RingSearchPresenter instance = new RingSearchPresenter(modelProvider.get(), repositoryProvider.get());
    // Runs only after the constructor returns; if the error-handler provider throws, newInstance
    // aborts and the built presenter is discarded.
    RingSearchPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    
    return instance;
  }

  @Override
  public RingSearchPresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider);
  }
}
