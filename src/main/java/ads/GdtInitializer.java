/*
 * Starts the GDT ad SDK. init takes the app id from the "data_gdt_ad_key" preference, falling back
 * to Permission.GDT_APP_ID, sets three data-collection switches from the channel check,
 * initializes without starting, then starts with a listener that only logs. The channel id is set
 * last. Any exception is printed and swallowed.
 */
package ads;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import util.Logger;
import app.util2.SpHelper;
import app.account.Permission;
import ring2.RingHelper;
import ring2.ChannelInfo;

public class GdtInitializer {

    public static final String TAG = "d";

    private static class Holder {
        private static GdtInitializer instance = new GdtInitializer();

        static GdtInitializer getInstance() {
            return instance;
        }
    }

    public static GdtInitializer getInstance() {
        return Holder.getInstance();
    }

    public void init(Context context) {
        try {
            String appId = SpHelper.getInstance().getString("data_gdt_ad_key", Permission.GDT_APP_ID);
            Logger.info("IC_SHOW_AD", TAG + " -> appId: " + appId);

            // All three switches follow RingHelper.isFeedChannel() and are set before
            // initWithoutStart and start.
            GlobalSetting.setAgreeReadAndroidId(RingHelper.isFeedChannel());
            GlobalSetting.setAgreeReadDeviceId(RingHelper.isFeedChannel());
            GlobalSetting.setEnableCollectAppInstallStatus(RingHelper.isFeedChannel());

            GDTAdSdk.initWithoutStart(context, appId);

            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                    Logger.info("neil", TAG + " -> onStartFailed");
                }

                @Override
                public void onStartSuccess() {
                    Logger.info("neil", TAG + " -> onStartSuccess");
                }
            });

            int channelId = ChannelInfo.getChannelId(context);
            // A channel id of 0 or less leaves the SDK channel unset.
            if (channelId > 0)
                GlobalSetting.setChannel(channelId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
