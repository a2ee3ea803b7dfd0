/*
 * Dagger factory that creates a fresh VideoListPresenter on each get(). The VideoListApi and
 * VideoListView go to the constructor, and the RxErrorHandler is injected into a field after
 * construction, so it is absent while the constructor runs.
 */
package videolist;

import com.android.theme.xiu.app.videolist.VideoListPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  /**
   * Provides the model contract passed as the presenter's first constructor argument.
   */
  private final Provider<VideoListApi> videoListApiProvider;

  private final Provider<VideoListView> videoListViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VideoListPresenter_Factory(
      Provider<VideoListApi> videoListApiProvider,
      Provider<VideoListView> videoListViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.videoListApiProvider = videoListApiProvider;
    this.videoListViewProvider = videoListViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public VideoListPresenter get() {
    return provideInstance(videoListApiProvider, videoListViewProvider, errorHandlerProvider);
  }

  /**
   * Keeps the providers without calling them; values are resolved per instance in provideInstance.
   */
  public static VideoListPresenter_Factory create(
      Provider<VideoListApi> videoListApiProvider,
      Provider<VideoListView> videoListViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new VideoListPresenter_Factory(
        videoListApiProvider, videoListViewProvider, errorHandlerProvider);
  }

  public static VideoListPresenter provideInstance(
      Provider<VideoListApi> videoListApiProvider,
      Provider<VideoListView> videoListViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Each call reads all three providers once. Whether the api or view is shared across
    // presenters depends on how those providers are scoped.
    VideoListPresenter instance =
        new VideoListPresenter(videoListApiProvider.get(), videoListViewProvider.get());
    com.android.theme.xiu.app.videolist.VideoListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
