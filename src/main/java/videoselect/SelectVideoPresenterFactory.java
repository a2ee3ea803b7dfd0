/*
 * Dagger factory that assembles a SelectVideoPresenter from a model contract, a video-selection
 * view and an RxErrorHandler, each taken from its own provider.
 */
package videoselect;

import com.android.theme.xiu.app.localfile.videoselect.SelectVideoPresenter;
import com.android.theme.xiu.app.localfile.videoselect.SelectVideoPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectVideoPresenterFactory implements Factory<SelectVideoPresenter> {
  private final Provider<VideoSelectModelContract> modelProvider;

  private final Provider<VideoSelectView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The constructor and create only store the providers; nothing is resolved until get.
   */
  public SelectVideoPresenterFactory(Provider<VideoSelectModelContract> modelProvider, Provider<VideoSelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SelectVideoPresenterFactory create(Provider<VideoSelectModelContract> modelProvider, Provider<VideoSelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new SelectVideoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SelectVideoPresenter provideInstance(Provider<VideoSelectModelContract> modelProvider, Provider<VideoSelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The model and view go through the constructor, and the error handler is set afterwards by
    // the members injector, so it is not yet available while the constructor runs.
    SelectVideoPresenter instance = new SelectVideoPresenter(modelProvider.get(), viewProvider.get());
    SelectVideoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public SelectVideoPresenter get() {
    // Each get call builds a new presenter and reads all three providers again.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
