// Stand-in for the Kuaishou ad SDK (com.kwad), which no registry serves.
// Written from the app's calls only: init succeeds, nothing shows an ad.
package com.kwad.sdk.api;

import android.app.Activity;

/** A loaded reward video; never produced by the stand-in. */
public interface KsRewardVideoAd {
    boolean isAdEnable();

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
}
