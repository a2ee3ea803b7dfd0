/*
 * Supplies the StickerActivityContract.View held by a StickerActivityModule, the same module that
 * StickerModelFactory uses for the model. get() routes through proxyProvide to provideChecked,
 * which returns module.getView() or throws NullPointerException with the given message when that
 * is null.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.sticker.StickerActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerViewFactory implements Factory<StickerActivityContract.View> {
    private final StickerActivityModule module;

    public StickerViewFactory(StickerActivityModule module) {
        this.module = module;
    }

    public static StickerViewFactory create(StickerActivityModule module) {
        return new StickerViewFactory(module);
    }

    public static StickerActivityContract.View proxyProvide(StickerActivityModule instance) {
        return provideChecked(instance);
    }

    public static StickerActivityContract.View provideChecked(StickerActivityModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StickerActivityContract.View get() {
        return proxyProvide(module);
    }
}
