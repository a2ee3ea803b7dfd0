package searchresult;

import com.android.theme.xiu.app.search.result.WallpaperSearchResultModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WallpaperSearchResultModel on every get().
 */
public final class WallpaperSearchResultModelFactory implements Factory<WallpaperSearchResultModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public WallpaperSearchResultModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WallpaperSearchResultModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new WallpaperSearchResultModelFactory(repositoryProvider);
  }

  @Override
  public WallpaperSearchResultModel get() {
    return new WallpaperSearchResultModel(repositoryProvider.get());
  }
}
