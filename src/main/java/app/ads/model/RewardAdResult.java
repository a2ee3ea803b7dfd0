package app.ads.model;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import model.ShowableAd;

/**
 * A reward video one platform loaded (only the ad of that platform is set).
 */
public class RewardAdResult {
    private final int adType;
    private RewardVideoAD gdtAd;
    private TTRewardVideoAd ttAd;
    private KsRewardVideoAd ksAd;
    private ShowableAd baiduAd;

    public RewardAdResult(int adType, RewardVideoAD gdtAd, TTRewardVideoAd ttAd, KsRewardVideoAd ksAd, ShowableAd baiduAd) {
        this.adType = adType;
        this.gdtAd = gdtAd;
        this.ttAd = ttAd;
        this.ksAd = ksAd;
        this.baiduAd = baiduAd;
    }

    public int getAdType() {
        return adType;
    }

    public RewardVideoAD getGdtAd() {
        return gdtAd;
    }

    public TTRewardVideoAd getTtAd() {
        return ttAd;
    }

    public void setTtAd(TTRewardVideoAd ttAd) {
        this.ttAd = ttAd;
    }

    public KsRewardVideoAd getKsAd() {
        return ksAd;
    }

    public ShowableAd getBaiduAd() {
        return baiduAd;
    }

    /**
     * Drops the loaded ad.
     */
    public void release() {
        if (baiduAd != null) {
            baiduAd.destroy();
        }
        gdtAd = null;
        ttAd = null;
        ksAd = null;
        baiduAd = null;
    }
}
