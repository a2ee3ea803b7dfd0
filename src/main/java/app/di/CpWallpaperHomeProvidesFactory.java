package app.di;

import si.b_2;
import si.d_2;
import v4.CpWallpaperHomeViewContract;

/**
 * Supplies the view contract held by CpWallpaperHomeModule, the same module type
 * CpWallpaperHomeModelProvidesFactory takes. Each get() reads it again, and a null one reaches
 * d_2.b.
 */
public final class CpWallpaperHomeProvidesFactory implements b_2<CpWallpaperHomeViewContract> {
  private final CpWallpaperHomeModule module;

  public CpWallpaperHomeProvidesFactory(CpWallpaperHomeModule module) {
    this.module = module;
  }

  public static CpWallpaperHomeProvidesFactory create(CpWallpaperHomeModule module) {
    return new CpWallpaperHomeProvidesFactory(module);
  }

  public static CpWallpaperHomeViewContract provideFromModule(CpWallpaperHomeModule module) {
    return provide(module);
  }

  public static CpWallpaperHomeViewContract provide(CpWallpaperHomeModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CpWallpaperHomeViewContract get() {
    return provideFromModule(module);
  }
}
