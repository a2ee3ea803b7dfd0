package app.webview.di;

import android.app.Application;

import com.android.theme.xiu.app.webview.WebViewPresenter;
import com.android.theme.xiu.app.webview.WebViewPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a WebViewPresenter from six providers. Every get call creates a new presenter and calls
 * each provider once.
 */
public final class WebViewPresenterFactory implements b_2<WebViewPresenter> {
  private final a_2<WebViewModelContract> modelProvider;

  private final a_2<WebViewViewContract> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ff.b_2> serviceProvider;

  private final a_2<lf.d_2> helperProvider;

  public WebViewPresenterFactory(a_2<WebViewModelContract> modelProvider,
      a_2<WebViewViewContract> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ff.b_2> serviceProvider, a_2<lf.d_2> helperProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  public static WebViewPresenterFactory create(a_2<WebViewModelContract> modelProvider,
      a_2<WebViewViewContract> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ff.b_2> serviceProvider, a_2<lf.d_2> helperProvider) {
    return new WebViewPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, serviceProvider, helperProvider);
  }

  /**
   * The model and view are constructor arguments. The error handler, application, image loader and
   * app manager follow through WebViewPresenter_MembersInjector in this order, all after the
   * constructor has returned.
   */
  public static WebViewPresenter newInstance(a_2<WebViewModelContract> modelProvider,
      a_2<WebViewViewContract> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<ff.b_2> serviceProvider, a_2<lf.d_2> helperProvider) {
    WebViewPresenter instance = new WebViewPresenter(modelProvider.get(), viewProvider.get());
    WebViewPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WebViewPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    // serviceProvider backs the image loader and helperProvider backs the app manager, so keep
    // these pairings when editing the signature.
    WebViewPresenter_MembersInjector.injectImageLoader(instance, serviceProvider.get());
    WebViewPresenter_MembersInjector.injectAppManager(instance, helperProvider.get());
    return instance;
  }

  @Override
  public WebViewPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, serviceProvider, helperProvider);
  }
}
