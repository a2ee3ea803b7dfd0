package app.main;

import com.android.theme.xiu.app.main.MainPresenter;
import com.android.theme.xiu.app.main.MainPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

public final class MainPresenter_Factory implements b_2<MainPresenter> {
  private final a_2<TemplateModel2> modelProvider;

  private final a_2<TemplateView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public MainPresenter_Factory(a_2<TemplateModel2> modelProvider,
      a_2<TemplateView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static MainPresenter_Factory create(a_2<TemplateModel2> modelProvider,
      a_2<TemplateView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new MainPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Every call builds a new presenter. The model and view suppliers are each asked once per
   * presenter.
   */
  public static MainPresenter provideInstance(a_2<TemplateModel2> modelProvider,
      a_2<TemplateView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is set only after construction, so the constructor cannot rely on it.
    MainPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
