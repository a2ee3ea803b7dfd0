package app.ads.listener;

import app.ads.model.RewardAdResult;

/**
 * Events of a reward-ad waterfall (RewardAdLoader) to its manager: a request started, an ad is
 * ready, loaded, shown or closed, or no code produced an ad.
 */
public interface RewardPlayListener {
    void onPreloadRequestAd();

    void onPreloadAdReady(RewardAdResult rewardAd);

    void onPreloadAdLoaded();

    void onPreloadAdShow();

    void onPreloadAdClose(boolean complete, boolean isValid);

    void onPreloadAdNoMatch();
}
