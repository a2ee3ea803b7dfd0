/*
 * Builds a TemplateOperationPresenter from three providers. The API and view go into the
 * constructor, and then a separate member-injection call sets the error handler before the
 * instance is returned. Each get() reads all three providers again and yields a fresh presenter.
 */
package app.operation;

import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationPresenter;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateOperationPresenterFactory implements Factory<TemplateOperationPresenter> {
  private final Provider<TemplateOperationApi> apiProvider;

  private final Provider<TemplateOperationView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TemplateOperationPresenterFactory(
      Provider<TemplateOperationApi> apiProvider, Provider<TemplateOperationView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TemplateOperationPresenter get() {
    return newInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static TemplateOperationPresenterFactory create(
      Provider<TemplateOperationApi> apiProvider, Provider<TemplateOperationView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new TemplateOperationPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static TemplateOperationPresenter newInstance(
      Provider<TemplateOperationApi> apiProvider, Provider<TemplateOperationView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Construction comes first because member injection needs an existing instance to write into.
    TemplateOperationPresenter instance = new TemplateOperationPresenter(apiProvider.get(), viewProvider.get());
    // Until this line runs the presenter has no error handler, because the constructor does not
    // receive one.
    TemplateOperationPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
