package app.ring.di;

import com.android.ring.mvp.presenter.VrbtListPresenter;
import com.android.ring.mvp.presenter.VrbtListPresenterInjector;

import contract.VideoListModel2;
import contract.VideoListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a VrbtListPresenter over the VideoListModel2 and VideoListView imported from the contract
 * package, not the app.special.di interfaces of the same names.
 */
public final class VrbtListPresenterFactory implements b_2<VrbtListPresenter> {
  private final a_2<VideoListModel2> modelProvider;

  private final a_2<VideoListView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public VrbtListPresenterFactory(a_2<VideoListModel2> modelProvider,
      a_2<VideoListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VrbtListPresenterFactory create(a_2<VideoListModel2> modelProvider,
      a_2<VideoListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new VrbtListPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  /**
   * The error handler is set after construction. If any provider's get throws, no presenter is
   * returned.
   */
  public static VrbtListPresenter newInstance(a_2<VideoListModel2> modelProvider,
      a_2<VideoListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    VrbtListPresenter instance = new VrbtListPresenter(modelProvider.get(), repositoryProvider.get());
    VrbtListPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    
    return instance;
  }

  @Override
  public VrbtListPresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider);
  }
}
