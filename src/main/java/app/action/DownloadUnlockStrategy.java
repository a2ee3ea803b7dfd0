/*
 * Decides whether an unlock needs a reward ad by checking DownloadRewardAdDatabase for the
 * request's video id. RewardAdUnlockHandler writes that database for one order source after a
 * rewarded view, so a later request for the same video skips the ad.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import com.android.theme.xiu.database.DownloadRewardAdDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class DownloadUnlockStrategy extends UnlockStrategy {

    public DownloadUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            info = DownloadRewardAdDatabase.getInstance().getDownloadRewardDao().getById(videoID);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // True only when there is no record and the unlock ad switch is on; a lookup that throws
        // is treated as no record.
        return info == null && enableAd;
    }
}
