/*
 * Dagger factory for BzSplashPresenter. It resolves the data source and view providers for the
 * constructor, then injects the RxErrorHandler as a member. Each get call runs newInstance and
 * returns a new presenter.
 */
package app.splash;

import com.android.theme.xiu.app.splash.BzSplashPresenter;
import com.android.theme.xiu.app.splash.BzSplashPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BzSplashPresenterFactory implements Factory<BzSplashPresenter> {
  private final Provider<BzSplashDataSource> model;

  private final Provider<BzSplashView> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  public BzSplashPresenterFactory(
      Provider<BzSplashDataSource> model,
      Provider<BzSplashView> view,
      Provider<RxErrorHandler> rxErrorHandler) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
  }

  @Override
  public BzSplashPresenter get() {
    // Shares newInstance with the static path, so both routes build the presenter the same way.
    return newInstance(model, view, rxErrorHandler);
  }

  public static BzSplashPresenterFactory create(
      Provider<BzSplashDataSource> model,
      Provider<BzSplashView> view,
      Provider<RxErrorHandler> rxErrorHandler) {
    return new BzSplashPresenterFactory(model, view, rxErrorHandler);
  }

  public static BzSplashPresenter newInstance(
      Provider<BzSplashDataSource> model,
      Provider<BzSplashView> view,
      Provider<RxErrorHandler> rxErrorHandler) {
    // Construction comes before error-handler injection, so the handler is supplied only after the
    // constructor returns.
    BzSplashPresenter instance = new BzSplashPresenter(model.get(), view.get());
    BzSplashPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
    return instance;
  }
}
