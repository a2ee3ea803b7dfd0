package app.ring.di;

import com.android.ring.mvp.presenter.RingPresenter;
import com.android.ring.mvp.presenter.RingPresenterInjector;

import contract.RingListModel;
import contract.RingListView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a RingPresenter from a RingListModel, a RingListView and an RxErrorHandler, and each get
 * call creates a new presenter.
 */
public final class RingPresenterFactory implements b_2<RingPresenter> {
  private final a_2<RingListModel> modelProvider;

  private final a_2<RingListView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public RingPresenterFactory(a_2<RingListModel> modelProvider,
      a_2<RingListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingPresenterFactory create(a_2<RingListModel> modelProvider,
      a_2<RingListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new RingPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  /**
   * The error handler is injected only after construction, so the presenter cannot use it from its
   * constructor.
   */
  public static RingPresenter newInstance(a_2<RingListModel> modelProvider,
      a_2<RingListView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    RingPresenter instance = new RingPresenter(modelProvider.get(), repositoryProvider.get());
    RingPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    
    return instance;
  }

  @Override
  public RingPresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider);
  }
}
