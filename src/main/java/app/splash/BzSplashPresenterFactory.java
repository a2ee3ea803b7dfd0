package app.splash;

import com.android.theme.xiu.app.splash.BzSplashPresenter;
import com.android.theme.xiu.app.splash.BzSplashPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Each get() builds a new presenter. The model, view and handler providers are read on every call.
 */
public final class BzSplashPresenterFactory implements b_2<BzSplashPresenter> {
  private final a_2<BzSplashDataSource> model;

  private final a_2<BzSplashView> view;

  private final a_2<RxErrorHandler> rxErrorHandler;

  public BzSplashPresenterFactory(
      a_2<BzSplashDataSource> model,
      a_2<BzSplashView> view,
      a_2<RxErrorHandler> rxErrorHandler) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
  }

  @Override
  public BzSplashPresenter get() {
    return newInstance(model, view, rxErrorHandler);
  }

  public static BzSplashPresenterFactory create(
      a_2<BzSplashDataSource> model,
      a_2<BzSplashView> view,
      a_2<RxErrorHandler> rxErrorHandler) {
    return new BzSplashPresenterFactory(model, view, rxErrorHandler);
  }

  /**
   * The error handler is injected after construction. The constructor must not depend on it.
   */
  public static BzSplashPresenter newInstance(
      a_2<BzSplashDataSource> model,
      a_2<BzSplashView> view,
      a_2<RxErrorHandler> rxErrorHandler) {
    BzSplashPresenter instance = new BzSplashPresenter(model.get(), view.get());
    // This completes before the instance leaves this method.
    BzSplashPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    return instance;
  }
}
