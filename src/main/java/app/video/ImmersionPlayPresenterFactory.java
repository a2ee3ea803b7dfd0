package app.video;

import com.android.theme.xiu.app.play.ImmersionPlayPresenter;
import com.android.theme.xiu.app.play.ImmersionPlayPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a new ImmersionPlayPresenter on every get() and caches nothing.
 */
public final class ImmersionPlayPresenterFactory implements b_2<ImmersionPlayPresenter> {
  private final a_2<VideoApi> apiProvider;

  private final a_2<VideoListView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public ImmersionPlayPresenterFactory(
      a_2<VideoApi> apiProvider, a_2<VideoListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ImmersionPlayPresenter get() {
    return newInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static ImmersionPlayPresenterFactory create(
      a_2<VideoApi> apiProvider, a_2<VideoListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new ImmersionPlayPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Calls get() on each argument once per call. The error handler is injected only after the
   * constructor, so the constructor must not use it.
   */
  public static ImmersionPlayPresenter newInstance(
      a_2<VideoApi> apiProvider, a_2<VideoListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    ImmersionPlayPresenter instance = new ImmersionPlayPresenter(apiProvider.get(), viewProvider.get());
    ImmersionPlayPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
