package mine.di;

import com.android.theme.xiu.app.mine.MinePresenter;
import com.android.theme.xiu.app.mine.MinePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new MinePresenter on every get(), reading the model, view and error handler providers
 * at that time.
 */
public final class MinePresenterFactory implements si.b_2<MinePresenter> {
  private final ti.a_2<MineModel2> modelProvider;

  private final ti.a_2<MineView> viewProvider;

  private final ti.a_2<RxErrorHandler> errorHandlerProvider;

  public MinePresenterFactory(ti.a_2<MineModel2> modelProvider,
      ti.a_2<MineView> viewProvider,
      ti.a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MinePresenterFactory create(ti.a_2<MineModel2> modelProvider,
      ti.a_2<MineView> viewProvider,
      ti.a_2<RxErrorHandler> errorHandlerProvider) {
    return new MinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static MinePresenter newInstance(ti.a_2<MineModel2> modelProvider,
      ti.a_2<MineView> viewProvider,
      ti.a_2<RxErrorHandler> errorHandlerProvider) {
    // The error handler is injected only after construction, so the MinePresenter constructor runs
    // without it.
    MinePresenter instance = new MinePresenter(modelProvider.get(), viewProvider.get());
    MinePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public MinePresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
