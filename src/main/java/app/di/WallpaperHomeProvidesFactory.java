/*
 * Supplies the WallpaperHomePageData held by a WallpaperHomeModule, the same module type
 * WallpaperHomeModelProvidesFactory takes. get() goes through provideFromModule to provide, which
 * reads module.getDelegate() on each call and hands it to Preconditions.checkNotNull. That check
 * throws NullPointerException if the value is null.
 */
package app.di;

import wallpaperhome.WallpaperHomePageData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WallpaperHomeProvidesFactory implements Factory<WallpaperHomePageData> {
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
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperHomePageData get() {
    return provideFromModule(module);
  }
}
