/*
 * Produces a WallpaperFunnyModel from a WallpaperFunnyListModel: the provider supplies the list
 * model, WallpaperFunnyModule.bindModel returns that same object under the WallpaperFunnyModel
 * type, and provideChecked rejects null. get() is the instance entry point and forwards the stored
 * module and provider to the static proxyProvide.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListModel;

import app.wallpaper2.WallpaperFunnyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WallpaperFunnyFactory implements Factory<WallpaperFunnyModel> {
    private final WallpaperFunnyModule module;

    private final Provider<WallpaperFunnyListModel> modelProvider;

    public WallpaperFunnyFactory(WallpaperFunnyModule module, Provider<WallpaperFunnyListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static WallpaperFunnyFactory create(WallpaperFunnyModule module, Provider<WallpaperFunnyListModel> modelProvider) {
        return new WallpaperFunnyFactory(module, modelProvider);
    }

    /**
     * The provider is asked for a model on each call, not once when the factory is created.
     */
    public static WallpaperFunnyModel proxyProvide(WallpaperFunnyModule instance, Provider<WallpaperFunnyListModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    public static WallpaperFunnyModel provideChecked(WallpaperFunnyModule instance, WallpaperFunnyListModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WallpaperFunnyModel get() {
        return proxyProvide(module, modelProvider);
    }
}
