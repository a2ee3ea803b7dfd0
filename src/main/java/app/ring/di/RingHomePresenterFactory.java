package app.ring.di;

import android.app.Application;

import com.android.ring.mvp.presenter.RingHomePresenter;
import com.android.ring.mvp.presenter.RingHomePresenterInjector;

import contract.RingDetailModel;
import contract.RingDetailView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a RingHomePresenter from six providers. Every get call constructs a new presenter and
 * asks each provider once, in field order.
 */
public final class RingHomePresenterFactory implements b_2<RingHomePresenter> {
  private final a_2<RingDetailModel> modelProvider;

  private final a_2<RingDetailView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ff.b_2> serviceProvider;

  private final a_2<lf.d_2> helperProvider;

  public RingHomePresenterFactory(a_2<RingDetailModel> modelProvider,
      a_2<RingDetailView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ff.b_2> serviceProvider, a_2<lf.d_2> helperProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  public static RingHomePresenterFactory create(a_2<RingDetailModel> modelProvider,
      a_2<RingDetailView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ff.b_2> serviceProvider, a_2<lf.d_2> helperProvider) {
    return new RingHomePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, serviceProvider, helperProvider);
  }

  /**
   * Only the model and view reach the constructor. The error handler, application, image loader
   * and app manager are injected afterwards, in this order, so none of them is available while the
   * constructor runs.
   */
  public static RingHomePresenter newInstance(a_2<RingDetailModel> modelProvider,
      a_2<RingDetailView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ff.b_2> serviceProvider, a_2<lf.d_2> helperProvider) {
    RingHomePresenter instance = new RingHomePresenter(modelProvider.get(), repositoryProvider.get());
    RingHomePresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    RingHomePresenterInjector.injectApplication(instance, applicationProvider.get());
    // serviceProvider feeds injectImageLoader and helperProvider feeds injectAppManager, so keep
    // these pairings if the parameters are reordered.
    RingHomePresenterInjector.injectImageLoader(instance, serviceProvider.get());
    RingHomePresenterInjector.injectAppManager(instance, helperProvider.get());
    
    return instance;
  }

  @Override
  public RingHomePresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, serviceProvider, helperProvider);
  }
}
