package skinlist;

import com.android.theme.xiu.app.setskin.list.SkinListPresenter;
import com.android.theme.xiu.app.setskin.list.SkinListPresenter_MembersInjector;

import contract.SkinListModelContract;
import contract.SkinListViewContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SkinListPresenterFactory implements Factory<SkinListPresenter> {
  private final Provider<SkinListModelContract> modelProvider;

  private final Provider<SkinListViewContract> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SkinListPresenterFactory(Provider<SkinListModelContract> modelProvider,
      Provider<SkinListViewContract> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public SkinListPresenter get() {
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * The error handler is set after construction, so the constructor must not use it.
   */
  public static SkinListPresenter provideInstance(Provider<SkinListModelContract> modelProvider,
      Provider<SkinListViewContract> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    SkinListPresenter instance = new SkinListPresenter(modelProvider.get(), viewProvider.get());
    SkinListPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  public static SkinListPresenterFactory create(Provider<SkinListModelContract> modelProvider,
      Provider<SkinListViewContract> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SkinListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }
}
