/*
 * Supplies a StickerActivityContract.Model by taking a StickerActivityModel from the provider and
 * returning it through StickerActivityModule.bindModel. get() forwards its stored module and
 * provider to proxyProvide, which calls the provider and then provideChecked; that last step
 * throws NullPointerException with the given message if bindModel returned null.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.sticker.StickerActivityContract;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StickerModelFactory implements Factory<StickerActivityContract.Model> {
    private final StickerActivityModule module;

    private final Provider<StickerActivityModel> modelProvider;

    public StickerModelFactory(StickerActivityModule module, Provider<StickerActivityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static StickerModelFactory create(StickerActivityModule module, Provider<StickerActivityModel> modelProvider) {
        return new StickerModelFactory(module, modelProvider);
    }

    /**
     * The provider is called here on every invocation, so whether models are shared across calls
     * depends on that provider.
     */
    public static StickerActivityContract.Model proxyProvide(StickerActivityModule instance, Provider<StickerActivityModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    public static StickerActivityContract.Model provideChecked(StickerActivityModule instance, StickerActivityModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StickerActivityContract.Model get() {
        return proxyProvide(module, modelProvider);
    }
}
