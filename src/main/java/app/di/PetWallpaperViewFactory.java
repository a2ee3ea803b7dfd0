package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import petwallpaper.PetWallpaperView;

/**
 * Each get() reads the view again and does not cache it.
 */
public final class PetWallpaperViewFactory implements Factory<PetWallpaperView> {
  private final PetWallpaperModule module;

  public PetWallpaperViewFactory(PetWallpaperModule module) {
    this.module = module;
  }

  @Override
  public PetWallpaperView get() {
    return provide(module);
  }

  public static PetWallpaperViewFactory create(PetWallpaperModule module) {
    return new PetWallpaperViewFactory(module);
  }

  public static PetWallpaperView provide(PetWallpaperModule instance) {
    return provideNonNull(instance);
  }

  public static PetWallpaperView provideNonNull(PetWallpaperModule instance) {
    // getView returns the view given to the PetWallpaperModule constructor; if that view was null,
    // this throws NullPointerException.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
