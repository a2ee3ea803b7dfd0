package app.wallpaper.videoshow;

import com.android.theme.xiu.app.wallpaper.ldx.VideoShowModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class VideoShowModelFactory implements Factory<VideoShowModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  public VideoShowModelFactory(Provider<IRepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public VideoShowModel get() {
    return newInstance(repositoryManager);
  }

  public static VideoShowModelFactory create(Provider<IRepositoryManager> repositoryManager) {
    return new VideoShowModelFactory(repositoryManager);
  }

  public static VideoShowModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    return new VideoShowModel(repositoryManager.get());
  }
}
