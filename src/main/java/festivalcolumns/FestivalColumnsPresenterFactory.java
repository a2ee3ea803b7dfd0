package festivalcolumns;

import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsPresenter;
import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that wires the repository, the view and the error handler into
 * FestivalColumnsPresenter.
 */
public final class FestivalColumnsPresenterFactory implements Factory<FestivalColumnsPresenter> {
  private final Provider<FestivalColumnsRepository> model;

  private final Provider<FestivalColumnsView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public FestivalColumnsPresenterFactory(
      Provider<FestivalColumnsRepository> model,
      Provider<FestivalColumnsView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public FestivalColumnsPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static FestivalColumnsPresenterFactory create(
      Provider<FestivalColumnsRepository> model,
      Provider<FestivalColumnsView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new FestivalColumnsPresenterFactory(model, view, errorHandler);
  }

  /**
   * The model and view providers are resolved at call time, and each invocation yields its own
   * presenter.
   */
  public static FestivalColumnsPresenter newInstance(
      Provider<FestivalColumnsRepository> model,
      Provider<FestivalColumnsView> view,
      Provider<RxErrorHandler> errorHandler) {
    FestivalColumnsPresenter instance = new FestivalColumnsPresenter(model.get(), view.get());
    // The error handler is injected after the constructor, so the presenter's constructor cannot
    // rely on it yet.
    FestivalColumnsPresenter_MembersInjector.injectErrorHandler(instance,errorHandler.get());
    return instance;
  }
}
