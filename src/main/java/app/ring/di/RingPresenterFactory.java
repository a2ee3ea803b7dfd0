/*
 * Builds RingPresenter objects for Dagger. get() hands the stored RingListModel, RingListView and
 * RxErrorHandler providers to newInstance. newInstance constructs the presenter from the first
 * two, then sets the error handler through RingPresenterInjector. No instance is cached, so every
 * get() creates a new presenter and pulls fresh values from the providers.
 */
package app.ring.di;

import com.android.ring.mvp.presenter.RingPresenter;
import com.android.ring.mvp.presenter.RingPresenterInjector;

import contract.RingListModel;
import contract.RingListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingPresenterFactory implements Factory<RingPresenter> {
  private final Provider<RingListModel> modelProvider;

  /**
   * Supplies the RingListView, the presenter's second constructor argument.
   */
  private final Provider<RingListView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RingPresenterFactory(Provider<RingListModel> modelProvider,
      Provider<RingListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingPresenterFactory create(Provider<RingListModel> modelProvider,
      Provider<RingListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RingPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static RingPresenter newInstance(Provider<RingListModel> modelProvider,
      Provider<RingListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    RingPresenter instance = new RingPresenter(modelProvider.get(), repositoryProvider.get());
    // The error handler is set after construction, so the RingPresenter constructor runs without
    // it.
    RingPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    
    return instance;
  }

  @Override
  public RingPresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider);
  }
}
