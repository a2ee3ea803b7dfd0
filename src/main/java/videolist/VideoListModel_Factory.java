package videolist;

import com.android.theme.xiu.app.videolist.VideoListModel;

import repository.RepositoryManager;

import si.b_2;

import ti.a_2;

public final class VideoListModel_Factory implements b_2<VideoListModel> {
  private final a_2<RepositoryManager> repositoryManagerProvider;

  public VideoListModel_Factory(a_2<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VideoListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static VideoListModel_Factory create(
      a_2<RepositoryManager> repositoryManagerProvider) {
    return new VideoListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Takes only the repository; each call reads the provider once and returns a new, uncached
   * VideoListModel.
   */
  public static VideoListModel provideInstance(
      a_2<RepositoryManager> repositoryManagerProvider) {
    return new VideoListModel(repositoryManagerProvider.get());
  }
}
