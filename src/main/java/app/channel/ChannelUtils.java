package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The distribution channel the build was made for (oppo, vivo, huawei, ...), from the manifest
 * meta-data "UMENG_CHANNEL". A build without one, or a failed lookup, gives an empty string.
 */
public final class ChannelUtils {

    private static final String KEY_CHANNEL = "UMENG_CHANNEL";

    private static String channel;

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object raw = metaData.get(KEY_CHANNEL);
                value = raw == null ? null : String.valueOf(raw);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        channel = TextUtils.isEmpty(value) ? "" : value;
        return channel;
    }
}
