package hotrank;

import com.android.theme.xiu.app.hotrank.list.HotRankListPresenter;
import com.android.theme.xiu.app.hotrank.list.PresenterErrorHandlerInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HotRankListPresenter on every get(); the error handler is set after the
 * constructor.
 */
public final class HotRankListPresenter_Factory implements Factory<HotRankListPresenter> {
  private final Provider<HotRankListDataSource> modelProvider;

  private final Provider<HotRankListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotRankListPresenter_Factory(Provider<HotRankListDataSource> modelProvider,
      Provider<HotRankListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static HotRankListPresenter_Factory create(Provider<HotRankListDataSource> modelProvider,
      Provider<HotRankListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotRankListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public HotRankListPresenter get() {
    HotRankListPresenter instance = new HotRankListPresenter(modelProvider.get(), viewProvider.get());
    PresenterErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
