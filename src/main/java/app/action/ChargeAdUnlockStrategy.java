/*
 * Decides whether a charging-video unlock must be gated behind a reward ad. It looks the request's
 * video id up in ChargeAdVideoDatabase, where RewardAdUnlockHandler stores a record after a
 * rewarded view. UnlockStrategy calls both overrides when it chooses between the ad chain and a
 * direct unlock.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import com.android.theme.xiu.database.ChargeAdVideoDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class ChargeAdUnlockStrategy extends UnlockStrategy {

    public ChargeAdUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            String videoID = String.valueOf(request.getVideo().getId());
            info = ChargeAdVideoDatabase.getChargeAdVideoDatabase().rewardVideoInfoDao().getById(videoID);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // A lookup that throws leaves info null, so the ad stays required while the unlock ad
        // switch is on.
        return info == null && enableAd;
    }
}
