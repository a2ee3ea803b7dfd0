/*
 * Holds screen size and density as mutable statics, with fallback values until initScreenSize
 * copies the activity display metrics into them.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static int screenWidth = 480;
	public static int screenHeight = 800;
	public static float density = 1.0f;

    public static final int dip2px(Context context, float dip) {
		// Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
		// 2.75 gives 27.5 + 0.5 = 28. It reads the context's current metrics, not the static
		// density field.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void initScreenSize(Activity activity) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		density = displayMetrics.density;
    }

}
