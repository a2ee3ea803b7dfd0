/*
 * Builds WallpaperModel objects from a repository-manager provider. get forwards the stored
 * provider to the static provideInstance, which can also be called directly.
 */
package wallpaper;

import com.android.theme.xiu.app.wallpaper.detail.WallpaperModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperModelFactory implements Factory<WallpaperModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public WallpaperModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WallpaperModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new WallpaperModelFactory(repositoryProvider);
  }

  public static WallpaperModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    // A new model is created on each call, using whatever manager the provider returns at that
    // moment.
    return new WallpaperModel(repositoryProvider.get());
  }

  @Override
  public WallpaperModel get() {
    return provideInstance(repositoryProvider);
  }
}
