package app.account;

import android.content.Context;

import applog.a_2;
import applog.p_2;
import ring2.ChannelInfo;

public class AnalyticsInitializer {

    /**
     * The config is fully set up before a_2.e is called with it as the final step.
     */
    public static void init(Context context) {
        p_2 config = new p_2("YOUR_APP_ID", ChannelInfo.getChannelName(context));
        config.H0(0);
        config.C0(false);
        config.A0(false);
        config.D0(false);
        a_2.i(true);
        config.B0(true);
        b8.a_2.b().c(context, a_2.c());
        a_2.e(context, config);
    }
}
