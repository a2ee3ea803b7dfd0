/*
 * Builds SoundFragmentPresenter objects from providers of a SoundFragmentApi model, a
 * SoundFragmentView and an RxErrorHandler. Both get() and provideInstance resolve the model and
 * view, construct the presenter with them, then inject the error handler.
 */
package app.sound;

import com.android.theme.xiu.app.sound.SoundFragmentPresenter;
import com.android.theme.xiu.app.sound.SoundFragmentPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundFragmentPresenter_Factory implements Factory<SoundFragmentPresenter> {
  private final Provider<SoundFragmentApi> apiProvider;

  private final Provider<SoundFragmentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SoundFragmentPresenter_Factory(Provider<SoundFragmentApi> apiProvider,
      Provider<SoundFragmentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SoundFragmentPresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Wraps the providers in a new factory without calling any of them.
   */
  public static SoundFragmentPresenter_Factory create(Provider<SoundFragmentApi> apiProvider,
      Provider<SoundFragmentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new SoundFragmentPresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static SoundFragmentPresenter provideInstance(Provider<SoundFragmentApi> apiProvider,
      Provider<SoundFragmentView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Each call asks the providers again and builds a new presenter.
    SoundFragmentPresenter instance = new SoundFragmentPresenter(apiProvider.get(), viewProvider.get());
    // Injected after construction, so the error handler is unavailable inside the constructor.
    SoundFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
