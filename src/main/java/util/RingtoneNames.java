package util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Names for ringtones made from videos: the video's name, or the app's name when the video has
 * none. init() reads the app's name once.
 */
public class RingtoneNames {
    private static String appName = "";

    public static void init(Context context) {
        if (context != null && TextUtils.isEmpty(appName)) {
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            appName = label != null ? label.toString() : "";
        }
    }

    public static String getRingName(String videoName) {
        if (!TextUtils.isEmpty(videoName)) {
            return videoName.trim();
        }
        return appName + "_" + System.currentTimeMillis();
    }
}
