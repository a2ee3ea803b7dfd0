/*
 * Builds WebViewPresenter objects for Dagger from six providers. get() hands them to newInstance,
 * which constructs the presenter from a WebViewModelContract and a WebViewViewContract. It then
 * sets four members in order through WebViewPresenter_MembersInjector: the RxErrorHandler, the
 * Application, the ImageLoader and the AppManager. The factory holds only providers, so every
 * get() builds a new presenter.
 */
package app.webview.di;

import android.app.Application;

import com.android.theme.xiu.app.webview.WebViewPresenter;
import com.android.theme.xiu.app.webview.WebViewPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

public final class WebViewPresenterFactory implements Factory<WebViewPresenter> {
  private final Provider<WebViewModelContract> modelProvider;

  private final Provider<WebViewViewContract> viewProvider;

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

  public WebViewPresenterFactory(Provider<WebViewModelContract> modelProvider,
      Provider<WebViewViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> serviceProvider, Provider<AppManager> helperProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  public static WebViewPresenterFactory create(Provider<WebViewModelContract> modelProvider,
      Provider<WebViewViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> serviceProvider, Provider<AppManager> helperProvider) {
    return new WebViewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, serviceProvider, helperProvider);
  }

  public static WebViewPresenter newInstance(Provider<WebViewModelContract> modelProvider,
      Provider<WebViewViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> serviceProvider, Provider<AppManager> helperProvider) {
    // Only the model and the view go through the constructor; the remaining four members stay
    // unset until the injector calls below, so the constructor body cannot use them.
    WebViewPresenter instance = new WebViewPresenter(modelProvider.get(), viewProvider.get());
    // If any provider's get() throws during these calls, the exception leaves newInstance and the
    // partly injected presenter is dropped instead of returned.
    WebViewPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WebViewPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WebViewPresenter_MembersInjector.injectImageLoader(instance, serviceProvider.get());
    WebViewPresenter_MembersInjector.injectAppManager(instance, helperProvider.get());
    return instance;
  }

  @Override
  public WebViewPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, serviceProvider, helperProvider);
  }
}
