/*
 * Decides whether a wallpaper unlock needs a reward ad by looking the video id up in
 * WallPaperAdDatabase. RewardAdUnlockHandler writes that database for three order sources after a
 * rewarded view, so a stored record lets the request skip the ad.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import com.android.theme.xiu.database.WallPaperAdDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class WallPaperUnlockStrategy extends UnlockStrategy {

    public WallPaperUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            info = WallPaperAdDatabase.getInstance().rewardVideoInfoDao().getById(videoID);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // A lookup that throws counts as no record.
        return info == null && enableAd;
    }
}
