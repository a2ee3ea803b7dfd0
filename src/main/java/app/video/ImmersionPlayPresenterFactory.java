/*
 * Builds an ImmersionPlayPresenter from a VideoApi, a VideoListView and an RxErrorHandler, each
 * taken from its Provider every time get() runs. The API and view are passed to the constructor,
 * and the error handler is set afterwards through injectRxErrorHandler.
 */
package app.video;

import com.android.theme.xiu.app.play.ImmersionPlayPresenter;
import com.android.theme.xiu.app.play.ImmersionPlayPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImmersionPlayPresenterFactory implements Factory<ImmersionPlayPresenter> {
  private final Provider<VideoApi> apiProvider;

  private final Provider<VideoListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ImmersionPlayPresenterFactory(
      Provider<VideoApi> apiProvider, Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ImmersionPlayPresenter get() {
    return newInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static ImmersionPlayPresenterFactory create(
      Provider<VideoApi> apiProvider, Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new ImmersionPlayPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static ImmersionPlayPresenter newInstance(
      Provider<VideoApi> apiProvider, Provider<VideoListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The presenter must exist before its error-handler member can be filled, so construction
    // precedes injection.
    ImmersionPlayPresenter instance = new ImmersionPlayPresenter(apiProvider.get(), viewProvider.get());
    // The setter here is injectRxErrorHandler, whereas the other presenter factories call
    // injectErrorHandler, so a rename on the presenter side has to match this call.
    ImmersionPlayPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
