/*
 * Fixed fallback values for ToastConfig settings: centered gravity, and zero for the margins, y
 * offset and duration. Each method ignores the config it is given.
 */
package app.toast;

import android.view.Gravity;
import android.view.View;

public final class ToastDefaults<V extends View> {
    public static int getGravity(ToastConfig config) {
        return Gravity.CENTER;
    }

    public static float getHorizontalMargin(ToastConfig config) {
        return 0;
    }

    public static float getVerticalMargin(ToastConfig config) {
        return 0;
    }

    public static int getDuration(ToastConfig config) {
        return 0;
    }

    public static int getYOffset(ToastConfig config) {
        return 0;
    }
}
