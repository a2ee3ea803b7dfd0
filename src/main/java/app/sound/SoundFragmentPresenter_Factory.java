package app.sound;

import com.android.theme.xiu.app.sound.SoundFragmentPresenter;
import com.android.theme.xiu.app.sound.SoundFragmentPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

public final class SoundFragmentPresenter_Factory implements b_2<SoundFragmentPresenter> {
  private final a_2<SoundFragmentApi> apiProvider;

  private final a_2<SoundFragmentView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public SoundFragmentPresenter_Factory(a_2<SoundFragmentApi> apiProvider,
      a_2<SoundFragmentView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SoundFragmentPresenter get() {
    return provideInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static SoundFragmentPresenter_Factory create(a_2<SoundFragmentApi> apiProvider,
      a_2<SoundFragmentView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new SoundFragmentPresenter_Factory(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Every call builds a new presenter. SoundFragmentApi extends IModel and takes the model slot of
   * the constructor.
   */
  public static SoundFragmentPresenter provideInstance(a_2<SoundFragmentApi> apiProvider,
      a_2<SoundFragmentView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    SoundFragmentPresenter instance = new SoundFragmentPresenter(apiProvider.get(), viewProvider.get());
    // The error handler is set only after the constructor returns, so the constructor cannot rely
    // on it.
    SoundFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
