package ad.splash;

import ad.preload.AdPreloadResult2;

/**
 * What SplashAdManager reports to the splash screen while it works through the splash ad codes.
 */
public interface SplashCallback {
    /** A request for the next ad code has been sent. */
    void onSplashRequestAd();

    /** The SDK answering the request, by name. */
    void onSplashAdSDKName(String name);

    /** An ad has been loaded. */
    void onSplashAdLoaded();

    /** A loaded ad is ready to be put on screen. */
    void onSplashAdReady(AdPreloadResult2 result);

    /** The ad is on screen. */
    void onSplashAdShow();

    /** The ad has been presented and left the screen. */
    void onSplashAdDismiss();

    /** Time left on the ad's countdown, in ms. */
    void onSplashAdTick(long time);

    /** The user clicked the ad. */
    void onAdClick();

    /** The ad closed; isComplete when it ran to its end. */
    void onSplashAdClose(boolean isComplete, boolean isSuccess);

    /** No code brought an ad. */
    void onSplashError();
}
