package app.ring.di;

import com.android.ring.mvp.presenter.RingCategoryPresenter;
import com.android.ring.mvp.presenter.RingCategoryPresenterInjector;

import contract.RingCategoryModel2;
import contract.RingCategoryView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a RingCategoryPresenter from three providers. Every get call constructs a new presenter,
 * and nothing is cached here.
 */
public final class RingCategoryPresenterFactory implements b_2<RingCategoryPresenter> {
  private final a_2<RingCategoryModel2> modelProvider;

  private final a_2<RingCategoryView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public RingCategoryPresenterFactory(a_2<RingCategoryModel2> modelProvider,
      a_2<RingCategoryView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingCategoryPresenterFactory create(a_2<RingCategoryModel2> modelProvider,
      a_2<RingCategoryView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new RingCategoryPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  /**
   * The model and view go to the constructor. The error handler is set afterwards, so the
   * presenter's constructor cannot rely on it.
   */
  public static RingCategoryPresenter newInstance(a_2<RingCategoryModel2> modelProvider,
      a_2<RingCategoryView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    RingCategoryPresenter instance = new RingCategoryPresenter(modelProvider.get(), repositoryProvider.get());
    RingCategoryPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    
    return instance;
  }

  @Override
  public RingCategoryPresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider);
  }
}
