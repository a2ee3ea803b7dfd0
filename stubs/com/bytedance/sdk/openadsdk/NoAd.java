// Stand-in for the CSJ / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Written from the app's calls only: init succeeds, every ad load reports that no ad is there.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** Posts SDK callbacks to the main looper, as the real SDK answers asynchronously. */
final class NoAd {
    static final int CODE = 20001;
    static final String MSG = "no ad";

    private NoAd() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
