package aidraw;

import com.android.theme.xiu.app.aidraw.wait.AiWaitingPresenter;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class AiWaitingPresenter_Factory implements Factory<AiWaitingPresenter> {
  private final Provider<IAiWaitingModel> modelProvider;

  private final Provider<IAiWaitingView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AiWaitingPresenter_Factory(Provider<IAiWaitingModel> modelProvider, Provider<IAiWaitingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AiWaitingPresenter_Factory create(Provider<IAiWaitingModel> modelProvider, Provider<IAiWaitingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AiWaitingPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AiWaitingPresenter provideInstance(Provider<IAiWaitingModel> modelProvider, Provider<IAiWaitingView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    AiWaitingPresenter instance = new AiWaitingPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    AiWaitingPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public AiWaitingPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
