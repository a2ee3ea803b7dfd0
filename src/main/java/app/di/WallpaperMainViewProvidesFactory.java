package app.di;

import wallpapermain.WallpaperMainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the WallpaperMainView given to the WallpaperMainModule constructor.
 */
public final class WallpaperMainViewProvidesFactory implements Factory<WallpaperMainView> {
  private final WallpaperMainModule module;

  public WallpaperMainViewProvidesFactory(WallpaperMainModule module) {
    this.module = module;
  }

  public static WallpaperMainViewProvidesFactory create(WallpaperMainModule module) {
    return new WallpaperMainViewProvidesFactory(module);
  }

  public static WallpaperMainView provide(WallpaperMainModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperMainView get() {
    return provide(module);
  }
}
