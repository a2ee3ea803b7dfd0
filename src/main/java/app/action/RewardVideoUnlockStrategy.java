/*
 * Decides whether a name-based unlock needs a reward ad. It keys RewardVideoDatabase by
 * request.getName() instead of a video id, so it pairs with the UnlockRequest constructor that
 * takes a name.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import com.android.theme.xiu.database.RewardVideoDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class RewardVideoUnlockStrategy extends UnlockStrategy {

    public RewardVideoUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
        super(handler, request);
    }

    @Override
    public boolean isAdEnabled() {
        return AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
    }

    @Override
    public boolean needWatchAd() {
        RewardVideoInfo info = null;
        try {
            info = RewardVideoDatabase.getInstance()
                    .getRewardVideoDao().findById(request.getName());
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // A lookup that throws leaves info null, which makes the ad required whenever the switch
        // is on.
        return info == null && enableAd;
    }
}
