/*
 * Produces a DiyWallpaperService on each get(): the model provider yields a DiyWallpaperModel,
 * DiyWallpaperModule.bindModel returns it under the service type, and provideChecked refuses null.
 * create and the constructor only store the module and provider, so no model is requested until
 * get() runs.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperModel;

import app.wallpaper6.DiyWallpaperService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiyWallpaperFactory implements Factory<DiyWallpaperService> {
    private final DiyWallpaperModule module;

    private final Provider<DiyWallpaperModel> modelProvider;

    public DiyWallpaperFactory(DiyWallpaperModule module, Provider<DiyWallpaperModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DiyWallpaperFactory create(DiyWallpaperModule module, Provider<DiyWallpaperModel> modelProvider) {
        return new DiyWallpaperFactory(module, modelProvider);
    }

    /**
     * The provider is consulted inside this call, not when the factory is built.
     */
    public static DiyWallpaperService proxyProvide(DiyWallpaperModule instance, Provider<DiyWallpaperModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    public static DiyWallpaperService provideChecked(DiyWallpaperModule instance, DiyWallpaperModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DiyWallpaperService get() {
        return proxyProvide(module, modelProvider);
    }
}
