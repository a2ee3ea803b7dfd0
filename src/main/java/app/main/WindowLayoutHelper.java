package app.main;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets a window lay out into the display cutout (notch) area.
 */
public final class WindowLayoutHelper {

    private WindowLayoutHelper() {
    }

    /**
     * mode: WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_* (1 = short edges).
     * Before Android 9 there is no cutout mode and nothing changes.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (params != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        setCutoutMode(params, mode);
    }
}
