package app.foundhome;

import com.android.theme.xiu.app.found.FoundHomePresenter;
import com.android.theme.xiu.app.found.FoundHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FoundHomePresenter on every get(); the error handler is set after the constructor.
 */
public final class FoundHomePresenter_Factory implements Factory<FoundHomePresenter> {
  private final Provider<FoundHomeApi> modelProvider;

  private final Provider<FoundHomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FoundHomePresenter_Factory(Provider<FoundHomeApi> modelProvider,
      Provider<FoundHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static FoundHomePresenter_Factory create(Provider<FoundHomeApi> modelProvider,
      Provider<FoundHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FoundHomePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public FoundHomePresenter get() {
    FoundHomePresenter instance = new FoundHomePresenter(modelProvider.get(), viewProvider.get());
    FoundHomePresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
