/*
 * Decides whether a theme unlock needs a reward ad by finding the video id in ThemeAdDatabase.
 * RewardAdUnlockHandler writes that database for one order source after a rewarded view, so a
 * stored record lets the request skip the ad.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import com.android.theme.xiu.database.ThemeAdDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class ThemeUnlockStrategy extends UnlockStrategy {

    public ThemeUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            info = ThemeAdDatabase.getInstance().rewardVideoDao().findById(videoID);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // A lookup that throws counts as no record, so the ad stays required while the switch is
        // on.
        return info == null && enableAd;
    }
}
