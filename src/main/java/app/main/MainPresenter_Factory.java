/*
 * Builds MainPresenter objects from providers of TemplateModel2, TemplateView and RxErrorHandler.
 * get() forwards to provideInstance, which constructs the presenter with the model and the view
 * and then sets the error handler on it.
 */
package app.main;

import com.android.theme.xiu.app.main.MainPresenter;
import com.android.theme.xiu.app.main.MainPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<TemplateModel2> modelProvider;

  private final Provider<TemplateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MainPresenter_Factory(Provider<TemplateModel2> modelProvider,
      Provider<TemplateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Only stores the providers, and resolution waits for get().
   */
  public static MainPresenter_Factory create(Provider<TemplateModel2> modelProvider,
      Provider<TemplateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new MainPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static MainPresenter provideInstance(Provider<TemplateModel2> modelProvider,
      Provider<TemplateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Model and view are fetched fresh from their providers for each new presenter.
    MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
    // Here the injector method is injectRxErrorHandler rather than injectErrorHandler. It runs
    // after construction, so the handler is unset inside the constructor.
    MainPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
