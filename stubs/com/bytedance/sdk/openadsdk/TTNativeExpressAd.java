// Stand-in for the CSJ / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Written from the app's calls only: init succeeds, every ad load reports that no ad is there.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Never produced by the stand-in. */
public interface TTNativeExpressAd {
    void showInteractionExpressAd(Activity activity);

    void destroy();
}
