package model;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsInterstitialAd;

/**
 * An interstitial one platform loaded: a CSJ express or full-screen video ad, a Kuaishou
 * interstitial or a Baidu ad (only the one of that platform is set).
 */
public class FullScreenAdResult {
    private final int adType;
    private TTNativeExpressAd expressAd;
    private TTFullScreenVideoAd fullScreenVideoAd;
    private KsInterstitialAd ksInterstitialAd;
    private ShowableAd baiduAd;

    public FullScreenAdResult(int adType, TTNativeExpressAd expressAd, TTFullScreenVideoAd fullScreenVideoAd,
                              KsInterstitialAd ksInterstitialAd, ShowableAd baiduAd) {
        this.adType = adType;
        this.expressAd = expressAd;
        this.fullScreenVideoAd = fullScreenVideoAd;
        this.ksInterstitialAd = ksInterstitialAd;
        this.baiduAd = baiduAd;
    }

    public int getAdType() {
        return adType;
    }

    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    public TTFullScreenVideoAd getFullScreenVideoAd() {
        return fullScreenVideoAd;
    }

    public KsInterstitialAd getKsInterstitialAd() {
        return ksInterstitialAd;
    }

    public ShowableAd getBaiduAd() {
        return baiduAd;
    }

    /**
     * Frees the loaded ad; the result holds nothing afterwards.
     */
    public void destroy() {
        if (baiduAd != null) {
            baiduAd.destroy();
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
        expressAd = null;
        fullScreenVideoAd = null;
        ksInterstitialAd = null;
        baiduAd = null;
    }
}
