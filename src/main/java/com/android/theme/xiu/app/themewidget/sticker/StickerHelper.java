/*
 * Holds no fields or methods; it only declares a type in the sticker package.
 */
package com.android.theme.xiu.app.themewidget.sticker;

public final class StickerHelper {
}
