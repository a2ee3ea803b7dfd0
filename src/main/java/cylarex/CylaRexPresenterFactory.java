package cylarex;

import com.android.theme.xiu.app.minebzlist.CylaRexPresenter;
import com.android.theme.xiu.app.minebzlist.CylaRexPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for CylaRexPresenter, typed against the CylaRexRepository and CylaRexView contracts.
 */
public final class CylaRexPresenterFactory implements Factory<CylaRexPresenter> {
  private final Provider<CylaRexRepository> model;

  private final Provider<CylaRexView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public CylaRexPresenterFactory(
      Provider<CylaRexRepository> model,
      Provider<CylaRexView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public CylaRexPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static CylaRexPresenterFactory create(
      Provider<CylaRexRepository> model,
      Provider<CylaRexView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new CylaRexPresenterFactory(model, view, errorHandler);
  }

  /**
   * Each call resolves the model and view providers again and returns a separate presenter.
   */
  public static CylaRexPresenter newInstance(
      Provider<CylaRexRepository> model,
      Provider<CylaRexView> view,
      Provider<RxErrorHandler> errorHandler) {
    CylaRexPresenter instance = new CylaRexPresenter(model.get(), view.get());
    // The error handler arrives only after the constructor returns, so constructor code must not
    // depend on it.
    CylaRexPresenter_MembersInjector.injectErrorHandler(instance,errorHandler.get());
    return instance;
  }
}
