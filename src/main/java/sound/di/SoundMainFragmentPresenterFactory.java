/*
 * Dagger factory for SoundMainFragmentPresenter, typed against the SoundMainModel and
 * SoundMainView contracts rather than concrete classes. Each get() call hands the stored providers
 * to newInstance. newInstance constructs a presenter from one model and one view, then
 * field-injects an RxErrorHandler. Returned presenters share only what the providers themselves
 * hand back.
 */
package sound.di;

import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentPresenter;
import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SoundMainFragmentPresenterFactory implements Factory<SoundMainFragmentPresenter> {
  private final Provider<SoundMainModel> modelProvider;

  private final Provider<SoundMainView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SoundMainFragmentPresenterFactory(Provider<SoundMainModel> modelProvider,
      Provider<SoundMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SoundMainFragmentPresenterFactory create(Provider<SoundMainModel> modelProvider,
      Provider<SoundMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new SoundMainFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SoundMainFragmentPresenter newInstance(Provider<SoundMainModel> modelProvider,
      Provider<SoundMainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    SoundMainFragmentPresenter instance = new SoundMainFragmentPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is not a constructor parameter, so it is written into the constructed
    // instance here.
    SoundMainFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public SoundMainFragmentPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
