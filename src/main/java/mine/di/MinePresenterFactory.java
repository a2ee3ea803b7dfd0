/*
 * Dagger factory that produces a MinePresenter from a MineModel2, a MineView and an
 * RxErrorHandler. newInstance takes one value from each provider, constructs the presenter with
 * the model and view, then sets the error handler through MinePresenter_MembersInjector; get()
 * repeats this on every call.
 */
package mine.di;

import com.android.theme.xiu.app.mine.MinePresenter;
import com.android.theme.xiu.app.mine.MinePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final Provider<MineModel2> modelProvider;

  private final Provider<MineView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MinePresenterFactory(Provider<MineModel2> modelProvider,
      Provider<MineView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MinePresenterFactory create(Provider<MineModel2> modelProvider,
      Provider<MineView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static MinePresenter newInstance(Provider<MineModel2> modelProvider,
      Provider<MineView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    MinePresenter instance = new MinePresenter(modelProvider.get(), viewProvider.get());
    // Field injection must follow the constructor because it targets the built instance; the error
    // handler is the only member this factory sets this way.
    MinePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public MinePresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
