package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and screen size. The variants without a Context use the system display
 * metrics (Resources.getSystem()), the ones with a Context use that context's resources.
 * Conversions round to the nearest pixel.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        return context == null ? metrics() : context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Height of the navigation bar from the system dimension, 0 when there is none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
