package aistyleproduce;

import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProducePresenter;
import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProducePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class AiStyleProducePresenterFactory implements Factory<AiStyleProducePresenter> {
  private final Provider<AiStyleProduceModelContract> modelProvider;

  private final Provider<AiStyleProduceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AiStyleProducePresenterFactory(Provider<AiStyleProduceModelContract> modelProvider, Provider<AiStyleProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AiStyleProducePresenterFactory create(Provider<AiStyleProduceModelContract> modelProvider, Provider<AiStyleProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AiStyleProducePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AiStyleProducePresenter provideInstance(Provider<AiStyleProduceModelContract> modelProvider, Provider<AiStyleProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    AiStyleProducePresenter instance = new AiStyleProducePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    AiStyleProducePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public AiStyleProducePresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
