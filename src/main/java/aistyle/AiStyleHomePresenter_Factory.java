package aistyle;

import com.android.theme.xiu.app.aidraw.style.AiStyleHomePresenter;
import com.android.theme.xiu.app.aidraw.style.AiStyleHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class AiStyleHomePresenter_Factory implements Factory<AiStyleHomePresenter> {
  private final Provider<AiStyleModel> modelProvider;

  private final Provider<AiStyleView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AiStyleHomePresenter_Factory(Provider<AiStyleModel> modelProvider, Provider<AiStyleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AiStyleHomePresenter_Factory create(Provider<AiStyleModel> modelProvider, Provider<AiStyleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AiStyleHomePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AiStyleHomePresenter provideInstance(Provider<AiStyleModel> modelProvider, Provider<AiStyleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    AiStyleHomePresenter instance = new AiStyleHomePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    AiStyleHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public AiStyleHomePresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
