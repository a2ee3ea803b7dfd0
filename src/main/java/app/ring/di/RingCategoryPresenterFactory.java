/*
 * Builds RingCategoryPresenter objects for Dagger. get() forwards the three stored providers to
 * newInstance. newInstance constructs the presenter from a RingCategoryModel2 and a
 * RingCategoryView, then sets its RxErrorHandler through RingCategoryPresenterInjector. Nothing is
 * cached, so each get() returns a fresh presenter.
 */
package app.ring.di;

import com.android.ring.mvp.presenter.RingCategoryPresenter;
import com.android.ring.mvp.presenter.RingCategoryPresenterInjector;

import contract.RingCategoryModel2;
import contract.RingCategoryView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingCategoryPresenterFactory implements Factory<RingCategoryPresenter> {
  private final Provider<RingCategoryModel2> modelProvider;

  /**
   * Supplies the RingCategoryView, which is passed as the presenter's second constructor argument.
   */
  private final Provider<RingCategoryView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RingCategoryPresenterFactory(Provider<RingCategoryModel2> modelProvider,
      Provider<RingCategoryView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RingCategoryPresenterFactory create(Provider<RingCategoryModel2> modelProvider,
      Provider<RingCategoryView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RingCategoryPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static RingCategoryPresenter newInstance(Provider<RingCategoryModel2> modelProvider,
      Provider<RingCategoryView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    RingCategoryPresenter instance = new RingCategoryPresenter(modelProvider.get(), repositoryProvider.get());
    // The error handler is set only after construction, so the presenter's constructor cannot use
    // it; code that relies on it must run after newInstance returns.
    RingCategoryPresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    
    return instance;
  }

  @Override
  public RingCategoryPresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider);
  }
}
