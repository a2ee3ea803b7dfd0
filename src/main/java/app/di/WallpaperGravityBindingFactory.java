/*
 * Returns the WallpaperView held by a WallpaperGravityModule, the value its constructor received,
 * after a null check on each get(); the factory stores nothing else.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wallpaper2.WallpaperView;

public final class WallpaperGravityBindingFactory implements Factory<WallpaperView> {
  private final WallpaperGravityModule module;

  public WallpaperGravityBindingFactory(WallpaperGravityModule module) {
    this.module = module;
  }

  public static WallpaperGravityBindingFactory create(WallpaperGravityModule module) {
    return new WallpaperGravityBindingFactory(module);
  }

  public static WallpaperView provide(WallpaperGravityModule instance) {
    return proxyDelegate(instance);
  }

  /**
   * Proxies {@link WallpaperGravityModule#getDelegate()}.
   */
  public static WallpaperView proxyDelegate(WallpaperGravityModule instance) {
    // A module made with a null view can be created and passed to create; the NullPointerException
    // comes at the first get().
    return Preconditions.checkNotNull(instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WallpaperView get() {
    return provide(module);
  }
}
