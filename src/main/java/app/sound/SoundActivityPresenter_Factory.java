package app.sound;

import com.android.theme.xiu.app.sound.SoundActivityPresenter;
import com.android.theme.xiu.app.sound.SoundActivityPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

public final class SoundActivityPresenter_Factory implements b_2<SoundActivityPresenter> {
  private final a_2<SoundActivityApi> apiProvider;

  private final a_2<SoundActivityView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public SoundActivityPresenter_Factory(a_2<SoundActivityApi> apiProvider,
      a_2<SoundActivityView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SoundActivityPresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static SoundActivityPresenter_Factory create(a_2<SoundActivityApi> apiProvider,
      a_2<SoundActivityView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new SoundActivityPresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Every call builds a new presenter. SoundActivityApi extends IModel and takes the model slot of
   * the constructor.
   */
  public static SoundActivityPresenter provideInstance(a_2<SoundActivityApi> apiProvider,
      a_2<SoundActivityView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    SoundActivityPresenter instance = new SoundActivityPresenter(apiProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor returns, so the constructor cannot rely
    // on it.
    SoundActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
