package aidraw;

import com.android.theme.xiu.app.aidraw.draw.AiDrawHomePresenter;
import com.android.theme.xiu.app.aidraw.draw.AiDrawHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class AiDrawHomePresenterFactory implements Factory<AiDrawHomePresenter> {
  private final Provider<AiDrawHomeContract> modelProvider;

  private final Provider<AiDrawView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AiDrawHomePresenterFactory(Provider<AiDrawHomeContract> modelProvider, Provider<AiDrawView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AiDrawHomePresenterFactory create(Provider<AiDrawHomeContract> modelProvider, Provider<AiDrawView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AiDrawHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AiDrawHomePresenter provideInstance(Provider<AiDrawHomeContract> modelProvider, Provider<AiDrawView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    AiDrawHomePresenter instance = new AiDrawHomePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    AiDrawHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public AiDrawHomePresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
