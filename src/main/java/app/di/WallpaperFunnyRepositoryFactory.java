/*
 * Hands out the SearchWordsView kept by a WallpaperFunnyListModule; get goes through provide and
 * provideInstance to getRepository, then a null check. The field is only set by the module's
 * constructor, so each get returns that same view. A null view makes every get throw.
 */
package app.di;

import app.funny.SearchWordsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WallpaperFunnyRepositoryFactory implements Factory<SearchWordsView> {
  private final WallpaperFunnyListModule module;

  public WallpaperFunnyRepositoryFactory(WallpaperFunnyListModule module) {
    this.module = module;
  }

  public static WallpaperFunnyRepositoryFactory create(WallpaperFunnyListModule module) {
    return new WallpaperFunnyRepositoryFactory(module);
  }

  public static SearchWordsView provide(WallpaperFunnyListModule module) {
    return provideInstance(module);
  }

  public static SearchWordsView provideInstance(WallpaperFunnyListModule module) {
    return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchWordsView get() {
    return provide(module);
  }
}
