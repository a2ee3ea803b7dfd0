package app.injection;

import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;

/**
 * Single-method contract for filling in a StickerActivity's dependencies.
 */
public interface StickerInjector {
  void inject(StickerActivity instance);
}
