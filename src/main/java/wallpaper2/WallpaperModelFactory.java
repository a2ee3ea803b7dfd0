/*
 * Dagger factory that builds a WallpaperGravityModel from the repository manager its provider
 * supplies. get and create both go through the static provideModel, so generated code can either
 * keep a factory instance or call provideModel directly.
 */
package wallpaper2;

import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class WallpaperModelFactory implements Factory<WallpaperGravityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WallpaperModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WallpaperGravityModel get() {
    return provideModel(repositoryManagerProvider);
  }

  public static WallpaperModelFactory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WallpaperModelFactory(repositoryManagerProvider);
  }

  public static WallpaperGravityModel provideModel(
          Provider<IRepositoryManager> repositoryManagerProvider) {
    // The repository manager is fetched from the provider only here, and each call creates a new
    // model.
    return new WallpaperGravityModel(repositoryManagerProvider.get());
  }
}
