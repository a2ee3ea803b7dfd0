package app.di;

import wallpaperhome.WallpaperHomePageData;
import si.b_2;
import si.d_2;

/**
 * Supplies the WallpaperHomePageData held by WallpaperHomeModule, the module
 * WallpaperHomeModelProvidesFactory also uses. It is re-read on every get().
 */
public final class WallpaperHomeProvidesFactory implements b_2<WallpaperHomePageData> {
  private final WallpaperHomeModule module;

  public WallpaperHomeProvidesFactory(WallpaperHomeModule module) {
    this.module = module;
  }

  public static WallpaperHomeProvidesFactory create(WallpaperHomeModule module) {
    return new WallpaperHomeProvidesFactory(module);
  }

  public static WallpaperHomePageData provideFromModule(WallpaperHomeModule module) {
    return provide(module);
  }

  public static WallpaperHomePageData provide(WallpaperHomeModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperHomePageData get() {
    return provideFromModule(module);
  }
}
