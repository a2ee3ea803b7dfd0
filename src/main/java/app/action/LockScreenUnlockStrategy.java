/*
 * Decides whether a lock-screen unlock needs a reward ad by looking the video id up in
 * LockScreenAdVideoDatabase. RewardAdUnlockHandler fills that database for two order sources after
 * a rewarded view, so a found record lets the request skip the ad.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import com.android.theme.xiu.database.LockScreenAdVideoDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class LockScreenUnlockStrategy extends UnlockStrategy {

    public LockScreenUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            info = LockScreenAdVideoDatabase.getInstance().getLockScreenAdVideoDao().getById(videoID);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // A lookup that throws leaves info null, so the ad is then required whenever the unlock ad
        // switch is on.
        return info == null && enableAd;
    }
}
