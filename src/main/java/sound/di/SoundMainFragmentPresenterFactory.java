package sound.di;

import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentPresenter;
import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new SoundMainFragmentPresenter on every get(), reading the model, view and error
 * handler providers each time.
 */
public final class SoundMainFragmentPresenterFactory implements si.b_2<SoundMainFragmentPresenter> {
  private final ti.a_2<SoundMainModel> modelProvider;

  private final ti.a_2<SoundMainView> viewProvider;

  private final ti.a_2<RxErrorHandler> errorHandlerProvider;

  public SoundMainFragmentPresenterFactory(ti.a_2<SoundMainModel> modelProvider,
      ti.a_2<SoundMainView> viewProvider, ti.a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SoundMainFragmentPresenterFactory create(ti.a_2<SoundMainModel> modelProvider,
      ti.a_2<SoundMainView> viewProvider, ti.a_2<RxErrorHandler> errorHandlerProvider) {
    return new SoundMainFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SoundMainFragmentPresenter newInstance(ti.a_2<SoundMainModel> modelProvider,
      ti.a_2<SoundMainView> viewProvider, ti.a_2<RxErrorHandler> errorHandlerProvider) {
    // The error handler is injected only after construction, so the SoundMainFragmentPresenter
    // constructor runs without it.
    SoundMainFragmentPresenter instance = new SoundMainFragmentPresenter(modelProvider.get(), viewProvider.get());
    SoundMainFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public SoundMainFragmentPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
