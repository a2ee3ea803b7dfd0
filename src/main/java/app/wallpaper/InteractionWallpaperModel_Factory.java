package app.wallpaper;

import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class InteractionWallpaperModel_Factory implements Factory<InteractionWallpaperModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  public InteractionWallpaperModel_Factory(Provider<IRepositoryManager> repositoryManager) {
    this.repositoryManager = repositoryManager;
  }

  @Override
  public InteractionWallpaperModel get() {
    return newInstance(repositoryManager);
  }

  public static InteractionWallpaperModel_Factory create(Provider<IRepositoryManager> repositoryManager) {
    return new InteractionWallpaperModel_Factory(repositoryManager);
  }

  public static InteractionWallpaperModel newInstance(Provider<IRepositoryManager> repositoryManager) {
    return new InteractionWallpaperModel(repositoryManager.get());
  }
}
