// Stand-in for ByteDance AppLog (com.bytedance.applog, conversion/analytics SDK), which no registry serves.
// Written from the app's calls only: init keeps the config and sends nothing.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static volatile InitConfig initConfig;
    private static volatile boolean logEnabled;

    private static final IAppLogInstance INSTANCE = new IAppLogInstance() {
        @Override
        public InitConfig getInitConfig() {
            return initConfig;
        }

        @Override
        public boolean isLogEnabled() {
            return logEnabled;
        }
    };

    private AppLog() {
    }

    public static void setEnableLog(boolean enable) {
        logEnabled = enable;
    }

    public static IAppLogInstance getInstance() {
        return INSTANCE;
    }

    /** Keeps the config; the stand-in reports nothing anywhere. */
    public static void init(Context context, InitConfig config) {
        initConfig = config;
    }
}
