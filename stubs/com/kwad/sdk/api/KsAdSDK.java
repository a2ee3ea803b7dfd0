// Stand-in for the Kuaishou ad SDK (com.kwad), which no registry serves.
// Written from the app's calls only: init succeeds, nothing shows an ad.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;
    private static boolean started;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static void start() {
        started = true;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static boolean isStarted() {
        return started;
    }
}
