package app.di;

import app.wallpaper2.WallpaperFunnyView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeWidgetViewFactory implements Factory<WallpaperFunnyView> {
  /**
   * Fixed at construction; every get() reads the view from this module.
   */
  private final WallpaperFunnyModule module;

  public ThemeWidgetViewFactory(WallpaperFunnyModule module) {
    this.module = module;
  }

  @Override
  public WallpaperFunnyView get() {
    return provide(module);
  }

  public static ThemeWidgetViewFactory create(WallpaperFunnyModule module) {
    return new ThemeWidgetViewFactory(module);
  }

  public static WallpaperFunnyView provide(WallpaperFunnyModule instance) {
    return provideNonNull(instance);
  }

  public static WallpaperFunnyView provideNonNull(WallpaperFunnyModule instance) {
    // Throws a NullPointerException with this message when the module's view is null.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
