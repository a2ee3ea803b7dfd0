package soundsuit;

import com.android.theme.xiu.app.soundsuit.SoundSuitActivityPresenter;
import com.android.theme.xiu.app.soundsuit.SoundSuitActivityPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for SoundSuitActivityPresenter, wiring the repository and view contracts plus an
 * error handler.
 */
public final class SoundSuitActivityPresenterFactory implements Factory<SoundSuitActivityPresenter> {
  private final Provider<SoundSuitRepository> model;

  private final Provider<SoundSuitView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public SoundSuitActivityPresenterFactory(
      Provider<SoundSuitRepository> model,
      Provider<SoundSuitView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public SoundSuitActivityPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static SoundSuitActivityPresenterFactory create(
      Provider<SoundSuitRepository> model,
      Provider<SoundSuitView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new SoundSuitActivityPresenterFactory(model, view, errorHandler);
  }

  /**
   * The model and view are obtained per call, so every invocation produces an independent
   * presenter.
   */
  public static SoundSuitActivityPresenter newInstance(
      Provider<SoundSuitRepository> model,
      Provider<SoundSuitView> view,
      Provider<RxErrorHandler> errorHandler) {
    SoundSuitActivityPresenter instance = new SoundSuitActivityPresenter(model.get(), view.get());
    // Field injection follows construction, so the error handler is unavailable while the
    // constructor runs.
    SoundSuitActivityPresenter_MembersInjector.injectErrorHandler(instance,errorHandler.get());
    return instance;
  }
}
