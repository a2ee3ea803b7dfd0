/*
 * Decides whether an unlock needs a reward ad by finding the video id in
 * WeChatSkinAdVideoDatabase, the table RewardAdUnlockHandler fills for alternate requests of one
 * order source. A stored record lets the request skip the ad.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import com.android.theme.xiu.database.WeChatSkinAdVideoDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class WeChatSkinUnlockStrategy extends UnlockStrategy {

    public WeChatSkinUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            info = WeChatSkinAdVideoDatabase.getInstance().rewardVideoDao().findById(videoID);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // No record with the switch on means the ad is required, and a lookup that throws counts
        // as no record.
        return info == null && enableAd;
    }
}
