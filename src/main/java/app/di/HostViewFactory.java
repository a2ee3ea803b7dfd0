package app.di;

import app.wallpaper6.DiyWallpaperView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostViewFactory implements Factory<DiyWallpaperView> {
  /**
   * Fixed at construction; every get() reads the view from this same module.
   */
  private final DiyWallpaperModule module;

  public HostViewFactory(DiyWallpaperModule module) {
    this.module = module;
  }

  @Override
  public DiyWallpaperView get() {
    return provide(module);
  }

  public static HostViewFactory create(DiyWallpaperModule module) {
    return new HostViewFactory(module);
  }

  public static DiyWallpaperView provide(DiyWallpaperModule instance) {
    return provideNonNull(instance);
  }

  public static DiyWallpaperView provideNonNull(DiyWallpaperModule instance) {
    // A null view raises a NullPointerException with this message when the value is requested.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
