package util;

import android.app.Activity;
import android.content.Context;

import app.util2.DensityUtils;

/**
 * Screen helpers for the ring screens. initScreenSize records the activity's display size in
 * app.util.ScreenUtils; the rest uses the system display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static void initScreenSize(Activity activity) {
        if (activity != null) {
            app.util.ScreenUtils.initScreenSize(activity);
        }
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int getScreenHeight() {
        return DensityUtils.getScreenHeight();
    }

    public static int getNavigationBarHeight(Context context) {
        return DensityUtils.getNavigationBarHeight(context);
    }
}
