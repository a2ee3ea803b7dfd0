package app.account;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import analytics.AppLogHolder;
import ring2.ChannelInfo;

public class AnalyticsInitializer {

    /**
     * The config is fully set up before AppLog.init is called with it as the final step.
     */
    public static void init(Context context) {
        InitConfig config = new InitConfig("YOUR_APP_ID", ChannelInfo.getChannelName(context));
        config.setUriConfig(0);
        config.setAutoTrackEnabled(false);
        config.setAbEnable(false);
        config.setH5CollectEnable(false);
        AppLog.setEnableLog(true);
        config.setEnablePlay(true);
        AppLogHolder.getInstance().bind(context, AppLog.getInstance());
        AppLog.init(context, config);
    }
}
