package home.video;

import com.android.theme.xiu.app.wallpaper.create.HomeCreateModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class HomeCreateModelFactory implements Factory<HomeCreateModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  public HomeCreateModelFactory(Provider<IRepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public HomeCreateModel get() {
    return newInstance(repositoryManager);
  }

  public static HomeCreateModelFactory create(Provider<IRepositoryManager> repositoryManager) {
    return new HomeCreateModelFactory(repositoryManager);
  }

  public static HomeCreateModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    return new HomeCreateModel(repositoryManager.get());
  }
}
