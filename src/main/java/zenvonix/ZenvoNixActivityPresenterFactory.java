package zenvonix;

import com.android.theme.xiu.app.zenvonix.ZenvoNixActivityPresenter;
import com.android.theme.xiu.app.zenvonix.ZenvoNixActivityPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for ZenvoNixActivityPresenter, wiring the repository and view contracts plus an
 * error handler.
 */
public final class ZenvoNixActivityPresenterFactory implements Factory<ZenvoNixActivityPresenter> {
  private final Provider<ZenvoNixRepository> model;

  private final Provider<ZenvoNixView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public ZenvoNixActivityPresenterFactory(
      Provider<ZenvoNixRepository> model,
      Provider<ZenvoNixView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public ZenvoNixActivityPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static ZenvoNixActivityPresenterFactory create(
      Provider<ZenvoNixRepository> model,
      Provider<ZenvoNixView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new ZenvoNixActivityPresenterFactory(model, view, errorHandler);
  }

  /**
   * The model and view are obtained per call, so every invocation produces an independent
   * presenter.
   */
  public static ZenvoNixActivityPresenter newInstance(
      Provider<ZenvoNixRepository> model,
      Provider<ZenvoNixView> view,
      Provider<RxErrorHandler> errorHandler) {
    ZenvoNixActivityPresenter instance = new ZenvoNixActivityPresenter(model.get(), view.get());
    // Field injection follows construction, so the error handler is unavailable while the
    // constructor runs.
    ZenvoNixActivityPresenter_MembersInjector.injectErrorHandler(instance,errorHandler.get());
    return instance;
  }
}
