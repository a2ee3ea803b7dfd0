package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import contract.SearchView;

public final class WallpaperSearchViewFactory implements Factory<SearchView> {
  private final WallpaperSearchModule module;

  public WallpaperSearchViewFactory(WallpaperSearchModule module) {
    this.module = module;
  }

  @Override
  public SearchView get() {
    return provide(module);
  }

  public static WallpaperSearchViewFactory create(WallpaperSearchModule module) {
    // Same as the constructor; the module is kept for later get() calls.
    return new WallpaperSearchViewFactory(module);
  }

  public static SearchView provide(WallpaperSearchModule instance) {
    return provideNonNull(instance);
  }

  public static SearchView provideNonNull(WallpaperSearchModule instance) {
    // Throws a NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
