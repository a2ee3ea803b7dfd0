package app.template;

import com.android.theme.xiu.app.create.recommend.template.TemplatePresenter;
import com.android.theme.xiu.app.create.recommend.template.TemplatePresenterMembersInjector;

import contract.TemplateContractView;
import contract.TemplateModelContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class TemplatePresenter_Factory implements Factory<TemplatePresenter> {
  private final Provider<TemplateModelContract> modelProvider;

  private final Provider<TemplateContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TemplatePresenter_Factory(Provider<TemplateModelContract> modelProvider, Provider<TemplateContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static TemplatePresenter_Factory create(Provider<TemplateModelContract> modelProvider, Provider<TemplateContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new TemplatePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static TemplatePresenter provideInstance(Provider<TemplateModelContract> modelProvider, Provider<TemplateContractView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    TemplatePresenter instance = new TemplatePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    TemplatePresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public TemplatePresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
