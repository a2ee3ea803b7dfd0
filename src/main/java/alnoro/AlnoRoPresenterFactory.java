package alnoro;

import com.android.theme.xiu.app.wallpaper.special.AlnoRoPresenter;
import com.android.theme.xiu.app.wallpaper.special.AlnoRoPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that wires the repository, the view and the error handler into
 * AlnoRoPresenter.
 */
public final class AlnoRoPresenterFactory implements Factory<AlnoRoPresenter> {
  private final Provider<AlnoRoRepository> model;

  private final Provider<AlnoRoView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public AlnoRoPresenterFactory(
      Provider<AlnoRoRepository> model,
      Provider<AlnoRoView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public AlnoRoPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static AlnoRoPresenterFactory create(
      Provider<AlnoRoRepository> model,
      Provider<AlnoRoView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new AlnoRoPresenterFactory(model, view, errorHandler);
  }

  /**
   * The model and view providers are resolved at call time, and each invocation yields its own
   * presenter.
   */
  public static AlnoRoPresenter newInstance(
      Provider<AlnoRoRepository> model,
      Provider<AlnoRoView> view,
      Provider<RxErrorHandler> errorHandler) {
    AlnoRoPresenter instance = new AlnoRoPresenter(model.get(), view.get());
    // The error handler is injected after the constructor, so the presenter's constructor cannot
    // rely on it yet.
    AlnoRoPresenter_MembersInjector.injectErrorHandler(instance,errorHandler.get());
    return instance;
  }
}
