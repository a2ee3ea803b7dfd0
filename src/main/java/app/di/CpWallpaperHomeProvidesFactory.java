package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cpcontract.CpWallpaperHomeViewContract;

/**
 * Supplies the view contract held by CpWallpaperHomeModule, the same module type
 * CpWallpaperHomeModelProvidesFactory takes. Each get() reads it again, and a null one reaches
 * Preconditions.b.
 */
public final class CpWallpaperHomeProvidesFactory implements Factory<CpWallpaperHomeViewContract> {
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
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CpWallpaperHomeViewContract get() {
    return provideFromModule(module);
  }
}
