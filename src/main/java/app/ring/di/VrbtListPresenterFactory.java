/*
 * Builds VrbtListPresenter objects for Dagger. get() forwards the VideoListModel2, VideoListView
 * and RxErrorHandler providers to newInstance. newInstance constructs the presenter from the model
 * and view, then sets the error handler through VrbtListPresenterInjector. These are the
 * contract-package types, not the same-named interfaces in app.special.di. Each get() call creates
 * a new presenter and no instance is kept.
 */
package app.ring.di;

import com.android.ring.mvp.presenter.VrbtListPresenter;
import com.android.ring.mvp.presenter.VrbtListPresenterInjector;

import contract.VideoListModel2;
import contract.VideoListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VrbtListPresenterFactory implements Factory<VrbtListPresenter> {
  private final Provider<VideoListModel2> modelProvider;

  /**
   * Supplies the VideoListView, passed as the second constructor argument.
   */
  private final Provider<VideoListView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VrbtListPresenterFactory(Provider<VideoListModel2> modelProvider,
      Provider<VideoListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VrbtListPresenterFactory create(Provider<VideoListModel2> modelProvider,
      Provider<VideoListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new VrbtListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static VrbtListPresenter newInstance(Provider<VideoListModel2> modelProvider,
      Provider<VideoListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    VrbtListPresenter instance = new VrbtListPresenter(modelProvider.get(), repositoryProvider.get());
    // The error handler is assigned after construction, so the constructor cannot rely on it.
    VrbtListPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    
    return instance;
  }

  @Override
  public VrbtListPresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider);
  }
}
