/*
 * Supplies a WallpaperService2 by asking the provider for a WallpaperModel and passing it through
 * WallpaperModule.bindModel. get() delegates to the static proxyProvide, which in turn calls
 * provideChecked, so the static path and the instance path build the value identically.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.detail.WallpaperModel;

import wallpaper.WallpaperService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WallpaperFactory implements Factory<WallpaperService2> {
    private final WallpaperModule module;

    private final Provider<WallpaperModel> modelProvider;

    public WallpaperFactory(WallpaperModule module, Provider<WallpaperModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static WallpaperFactory create(WallpaperModule module, Provider<WallpaperModel> modelProvider) {
        return new WallpaperFactory(module, modelProvider);
    }

    public static WallpaperService2 proxyProvide(WallpaperModule instance, Provider<WallpaperModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    /**
     * If bindModel returns null, Preconditions.checkNotNull throws NullPointerException with the
     * given message instead of returning.
     */
    public static WallpaperService2 provideChecked(WallpaperModule instance, WallpaperModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WallpaperService2 get() {
        return proxyProvide(module, modelProvider);
    }
}
