package ring2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.channel.ChannelUtils;

/**
 * The distribution channel for the ad and analytics SDKs: its name, and the numeric channel id the
 * GDT SDK takes (manifest meta-data "GDT_CHANNEL_ID"; 0 when the build has none).
 */
public class ChannelInfo {

    public static String getChannelName(Context context) {
        return ChannelUtils.getChannel(context);
    }

    public static int getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? 0 : metaData.getInt("GDT_CHANNEL_ID", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
