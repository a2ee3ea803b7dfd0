/*
 * Builds RingHomePresenter objects for Dagger from six providers. get() passes them to
 * newInstance, which constructs the presenter with a RingDetailModel and a RingDetailView. It then
 * sets four members in turn through RingHomePresenterInjector: the RxErrorHandler, the
 * Application, the ImageLoader and the AppManager. Each call fetches a value from every provider
 * and no instance is kept, so get() returns a new presenter every time.
 */
package app.ring.di;

import android.app.Application;

import com.android.ring.mvp.presenter.RingHomePresenter;
import com.android.ring.mvp.presenter.RingHomePresenterInjector;

import contract.RingDetailModel;
import contract.RingDetailView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class RingHomePresenterFactory implements Factory<RingHomePresenter> {
  private final Provider<RingDetailModel> modelProvider;

  private final Provider<RingDetailView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader that injectImageLoader sets on the presenter.
   */
  private final Provider<ImageLoader> serviceProvider;

  /**
   * Supplies the AppManager that injectAppManager sets on the presenter.
   */
  private final Provider<AppManager> helperProvider;

  public RingHomePresenterFactory(Provider<RingDetailModel> modelProvider,
      Provider<RingDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> serviceProvider, Provider<AppManager> helperProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  public static RingHomePresenterFactory create(Provider<RingDetailModel> modelProvider,
      Provider<RingDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> serviceProvider, Provider<AppManager> helperProvider) {
    return new RingHomePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, serviceProvider, helperProvider);
  }

  public static RingHomePresenter newInstance(Provider<RingDetailModel> modelProvider,
      Provider<RingDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> serviceProvider, Provider<AppManager> helperProvider) {
    // Only the model and the view reach the constructor; the other four values are assigned
    // afterwards, so they are unavailable inside the constructor body.
    RingHomePresenter instance = new RingHomePresenter(modelProvider.get(), repositoryProvider.get());
    // Injection follows the order of the factory's parameters. If a provider's get() throws, the
    // exception leaves newInstance and the partly injected presenter is never returned.
    RingHomePresenterInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    RingHomePresenterInjector.injectApplication(instance, applicationProvider.get());
    RingHomePresenterInjector.injectImageLoader(instance, serviceProvider.get());
    RingHomePresenterInjector.injectAppManager(instance, helperProvider.get());
    
    return instance;
  }

  @Override
  public RingHomePresenter get() {
    return newInstance(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, serviceProvider, helperProvider);
  }
}
