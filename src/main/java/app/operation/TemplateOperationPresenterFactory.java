package app.operation;

import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationPresenter;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a new TemplateOperationPresenter on every get() and caches nothing, so whoever holds this
 * factory decides how long a presenter lives.
 */
public final class TemplateOperationPresenterFactory implements b_2<TemplateOperationPresenter> {
  private final a_2<TemplateOperationApi> apiProvider;

  private final a_2<TemplateOperationView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public TemplateOperationPresenterFactory(
      a_2<TemplateOperationApi> apiProvider, a_2<TemplateOperationView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TemplateOperationPresenter get() {
    return newInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static TemplateOperationPresenterFactory create(
      a_2<TemplateOperationApi> apiProvider, a_2<TemplateOperationView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new TemplateOperationPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Calls get() on each argument once per call. The error handler is injected only after the
   * constructor returns, so the constructor must not rely on it.
   */
  public static TemplateOperationPresenter newInstance(
      a_2<TemplateOperationApi> apiProvider, a_2<TemplateOperationView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    TemplateOperationPresenter instance = new TemplateOperationPresenter(apiProvider.get(), viewProvider.get());
    TemplateOperationPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
