/*
 * Dagger factory for HotRankHomePresenter. It holds providers for the model, the view and an
 * RxErrorHandler, and resolves them only when get runs. Each call builds a new presenter from the
 * model and view, then sets the error handler on it as an injected member.
 */
package hotrank;

import com.android.theme.xiu.app.hotrank.home.HotRankHomePresenter;
import com.android.theme.xiu.app.hotrank.home.HotRankHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HotRankPresenterFactory implements Factory<HotRankHomePresenter> {
  /**
   * Typed by the HotRankService model interface, so any implementation bound to that interface is
   * handed to the presenter.
   */
  private final Provider<HotRankService> modelProvider;

  private final Provider<HotRankView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotRankPresenterFactory(
          Provider<HotRankService> modelProvider,
          Provider<HotRankView> rootViewProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HotRankHomePresenter get() {
    return providePresenter(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static HotRankPresenterFactory create(
          Provider<HotRankService> modelProvider,
          Provider<HotRankView> rootViewProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotRankPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static HotRankHomePresenter providePresenter(
          Provider<HotRankService> modelProvider,
          Provider<HotRankView> rootViewProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    HotRankHomePresenter instance =
            new HotRankHomePresenter(modelProvider.get(), rootViewProvider.get());

    // The error handler is set only after the constructor returns, so the presenter's constructor
    // cannot use it yet. Callers of providePresenter get the instance with this injection already
    // done.
    HotRankHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
