/*
 * Supplies a WallpaperView read from WallpaperModule.getView(), the same module class that
 * WallpaperFactory uses for the model. get() routes through proxyProvide to provideChecked, which
 * throws NullPointerException with the given message when getView returns null.
 */
package app.di;

import wallpaper.WallpaperView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WallpaperRepositoryFactory implements Factory<WallpaperView> {
    private final WallpaperModule module;

    public WallpaperRepositoryFactory(WallpaperModule module) {
        this.module = module;
    }

    public static WallpaperRepositoryFactory create(WallpaperModule module) {
        return new WallpaperRepositoryFactory(module);
    }

    public static WallpaperView proxyProvide(WallpaperModule instance) {
        return provideChecked(instance);
    }

    public static WallpaperView provideChecked(WallpaperModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WallpaperView get() {
        return proxyProvide(module);
    }
}
