/*
 * Keeps the StickerActivityContract.View from its constructor for getView, and bindModel returns
 * the given StickerActivityModel as a StickerActivityContract.Model, so one module backs both the
 * view and model factories.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.sticker.StickerActivityContract;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivityModel;

public class StickerActivityModule {

    private StickerActivityContract.View view;

    public StickerActivityModule(StickerActivityContract.View view) {
        this.view = view;
    }

    StickerActivityContract.Model bindModel(StickerActivityModel model) {
        return model;
    }

    StickerActivityContract.View getView() {
        return view;
    }
}
