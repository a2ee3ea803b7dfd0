package wallpaper;

import com.android.theme.xiu.app.wallpaper.detail.WallpaperModel;

import repository.RepositoryManager;

import factory.Factory;

import provider.Provider;

/**
 * Builds a new WallpaperModel on every get(). Nothing is cached, and the repository provider is
 * asked once per instance.
 */
public final class WallpaperModelFactory implements Factory<WallpaperModel> {
  private final Provider<RepositoryManager> repositoryProvider;

  public WallpaperModelFactory(Provider<RepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WallpaperModelFactory create(Provider<RepositoryManager> repositoryProvider) {
    return new WallpaperModelFactory(repositoryProvider);
  }

  public static WallpaperModel provideInstance(Provider<RepositoryManager> repositoryProvider) {
    return new WallpaperModel(repositoryProvider.get());
  }

  @Override
  public WallpaperModel get() {
    return provideInstance(repositoryProvider);
  }
}
