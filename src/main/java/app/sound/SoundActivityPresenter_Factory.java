/*
 * Builds SoundActivityPresenter objects from providers of a SoundActivityApi model, a
 * SoundActivityView and an RxErrorHandler. get() and provideInstance share one path: resolve the
 * model and view, pass them to the constructor, then inject the error handler.
 */
package app.sound;

import com.android.theme.xiu.app.sound.SoundActivityPresenter;
import com.android.theme.xiu.app.sound.SoundActivityPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundActivityPresenter_Factory implements Factory<SoundActivityPresenter> {
  private final Provider<SoundActivityApi> apiProvider;

  private final Provider<SoundActivityView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SoundActivityPresenter_Factory(Provider<SoundActivityApi> apiProvider,
      Provider<SoundActivityView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SoundActivityPresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Returns a factory that holds the providers without calling them.
   */
  public static SoundActivityPresenter_Factory create(Provider<SoundActivityApi> apiProvider,
      Provider<SoundActivityView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new SoundActivityPresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static SoundActivityPresenter provideInstance(Provider<SoundActivityApi> apiProvider,
      Provider<SoundActivityView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Each call resolves the providers again and builds a new presenter.
    SoundActivityPresenter instance = new SoundActivityPresenter(apiProvider.get(), viewProvider.get());
    // Set after construction, so the constructor must not rely on the error handler.
    SoundActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
