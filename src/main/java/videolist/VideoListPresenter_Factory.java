package videolist;

import com.android.theme.xiu.app.videolist.VideoListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

public final class VideoListPresenter_Factory implements b_2<VideoListPresenter> {
  private final a_2<VideoListApi> videoListApiProvider;

  private final a_2<VideoListView> videoListViewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public VideoListPresenter_Factory(
      a_2<VideoListApi> videoListApiProvider,
      a_2<VideoListView> videoListViewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.videoListApiProvider = videoListApiProvider;
    this.videoListViewProvider = videoListViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VideoListPresenter get() {
    // Every call builds a new presenter; nothing is cached.
    return provideInstance(videoListApiProvider, videoListViewProvider, errorHandlerProvider);
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static VideoListPresenter_Factory create(
      a_2<VideoListApi> videoListApiProvider,
      a_2<VideoListView> videoListViewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new VideoListPresenter_Factory(
        videoListApiProvider, videoListViewProvider, errorHandlerProvider);
  }

  public static VideoListPresenter provideInstance(
      a_2<VideoListApi> videoListApiProvider,
      a_2<VideoListView> videoListViewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    // Api and view go through the constructor; the error handler is injected afterwards, so it is
    // still unset while the constructor runs.
    VideoListPresenter instance =
        new VideoListPresenter(videoListApiProvider.get(), videoListViewProvider.get());
    com.android.theme.xiu.app.videolist.VideoListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
