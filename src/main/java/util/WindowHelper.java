package util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings of the order pages.
 */
public class WindowHelper {

    private WindowHelper() {
    }

    /**
     * Full-screen mode over a display cutout (API 28 and later): on lets the page draw into the
     * cutout's short edges, off keeps it out of the cutout.
     */
    public static void setScreenMode(Activity activity, boolean fullScreen) {
        if (activity == null || Build.VERSION.SDK_INT < 28) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.layoutInDisplayCutoutMode = fullScreen
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        window.setAttributes(params);
    }
}
