package app.rank;

import com.android.theme.xiu.app.rank.RankPresenter;
import com.android.theme.xiu.app.rank.RankPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankPresenter_Factory implements Factory<RankPresenter> {
  private final Provider<RankApi> modelProvider;

  private final Provider<RankView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RankPresenter_Factory(Provider<RankApi> modelProvider, Provider<RankView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RankPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static RankPresenter_Factory create(Provider<RankApi> modelProvider,
      Provider<RankView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new RankPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Builds a new presenter on every call; the error handler is set after the constructor.
   */
  public static RankPresenter provideInstance(Provider<RankApi> modelProvider,
      Provider<RankView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    RankPresenter instance = new RankPresenter(modelProvider.get(), viewProvider.get());
    RankPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
