// Stand-in for the CSJ / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Written from the app's calls only: init succeeds, every ad load reports that no ad is there.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Every load answers onError (no ad) on the main looper. */
public interface TTAdNative {

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    default void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        NoAd.post(() -> listener.onError(NoAd.CODE, NoAd.MSG));
    }

    default void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        NoAd.post(() -> listener.onError(NoAd.CODE, NoAd.MSG));
    }

    default void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        NoAd.post(() -> listener.onError(NoAd.CODE, NoAd.MSG));
    }

    default void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        NoAd.post(() -> listener.onError(NoAd.CODE, NoAd.MSG));
    }

    default void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        NoAd.post(() -> listener.onSplashLoadFail(new CSJAdError(NoAd.CODE, NoAd.MSG)));
    }
}
