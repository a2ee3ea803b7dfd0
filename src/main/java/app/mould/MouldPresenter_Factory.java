package app.mould;

import com.android.theme.xiu.app.create.mould.MouldPresenter;
import com.android.theme.xiu.app.create.mould.MouldPresenterInjector;

import contract.MouldModelContract;
import contract.MouldViewContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class MouldPresenter_Factory implements Factory<MouldPresenter> {
  private final Provider<MouldModelContract> modelProvider;

  private final Provider<MouldViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MouldPresenter_Factory(Provider<MouldModelContract> modelProvider, Provider<MouldViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MouldPresenter_Factory create(Provider<MouldModelContract> modelProvider, Provider<MouldViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new MouldPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static MouldPresenter provideInstance(Provider<MouldModelContract> modelProvider, Provider<MouldViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    MouldPresenter instance = new MouldPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    MouldPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public MouldPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
