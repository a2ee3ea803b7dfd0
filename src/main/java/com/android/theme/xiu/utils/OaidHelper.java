package com.android.theme.xiu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callback.ValueReceiver;

/**
 * Reads the device's OAID through the MSA (移动安全联盟) SDK. This build has no MSA SDK, so no OAID
 * is found: the receiver gets an empty string and the caller falls back to its other source.
 */
public class OaidHelper {

    private static volatile OaidHelper instance;

    private boolean initialized;

    private OaidHelper() {
    }

    public static OaidHelper getInstance() {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Prepares the SDK once the user has agreed to the privacy terms.
     */
    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Looks the ids up and hands the OAID (empty when none is available) to receiver on the main
     * thread.
     */
    public void getDeviceIds(Context context, boolean needOaid, boolean needVaid, boolean needAaid,
                             ValueReceiver<String> receiver) {
        if (receiver == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> receiver.receive(""));
    }
}
