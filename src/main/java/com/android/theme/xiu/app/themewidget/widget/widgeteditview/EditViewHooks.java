/*
 * Provides a static hook that edit views forward second-image changes to; its body is empty.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

public final class EditViewHooks {

    public static void handleDataTwoChanged(EditViewInterface editView, String imagePath) {
        // no-op
    }
}
