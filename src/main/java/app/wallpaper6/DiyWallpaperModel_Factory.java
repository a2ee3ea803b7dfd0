package app.wallpaper6;

import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class DiyWallpaperModel_Factory implements Factory<DiyWallpaperModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  public DiyWallpaperModel_Factory(Provider<IRepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public DiyWallpaperModel get() {
    return newInstance(repositoryManager);
  }

  public static DiyWallpaperModel_Factory create(Provider<IRepositoryManager> repositoryManager) {
    return new DiyWallpaperModel_Factory(repositoryManager);
  }

  public static DiyWallpaperModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    return new DiyWallpaperModel(repositoryManager.get());
  }
}
