// Stand-in for the CSJ / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Written from the app's calls only: init succeeds, every ad load reports that no ad is there.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** Never produced by the stand-in (full-screen loads report no ad). */
public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    MediationBaseManager getMediationManager();

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene);
}
