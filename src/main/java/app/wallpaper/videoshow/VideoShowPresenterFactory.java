package app.wallpaper.videoshow;

import com.android.theme.xiu.app.wallpaper.ldx.VideoShowPresenter;
import com.android.theme.xiu.app.wallpaper.ldx.VideoShowPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoShowPresenterFactory implements Factory<VideoShowPresenter> {
  private final Provider<VideoShowModelContract> model;

  private final Provider<VideoShowViewContract> view;

  private final Provider<RxErrorHandler> errorHandler;

  public VideoShowPresenterFactory(
      Provider<VideoShowModelContract> model,
      Provider<VideoShowViewContract> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public VideoShowPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static VideoShowPresenterFactory create(
      Provider<VideoShowModelContract> model,
      Provider<VideoShowViewContract> view,
      Provider<RxErrorHandler> errorHandler) {
    return new VideoShowPresenterFactory(model, view, errorHandler);
  }

  public static VideoShowPresenter newInstance(
      Provider<VideoShowModelContract> model,
      Provider<VideoShowViewContract> view,
      Provider<RxErrorHandler> errorHandler) {
    VideoShowPresenter instance = new VideoShowPresenter(model.get(), view.get());
    VideoShowPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandler.get());
    return instance;
  }
}
