/*
 * Dagger factory that builds a new VideoListModel on every get() by passing the current repository
 * manager to its constructor. Unlike the pet model, no fields are injected afterwards.
 */
package videolist;

import com.android.theme.xiu.app.videolist.VideoListModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListModel_Factory implements Factory<VideoListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VideoListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VideoListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static VideoListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VideoListModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static form that works without a factory instance; the provider is queried once per model.
   */
  public static VideoListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VideoListModel(repositoryManagerProvider.get());
  }
}
