package unlock;

import ads.AdConfigManager;
import app.action.UnlockHandler;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import com.android.theme.xiu.database.RewardVideoDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;
import util.Logger;

/**
 * Unlock rule for setting a video as call show: an ad is owed while unlock ads are on and this
 * video has no reward record yet (RewardAdUnlockHandler stores one after the ad).
 */
public class CallShowUnlockStrategy extends UnlockStrategy {

    public CallShowUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            info = RewardVideoDatabase.getInstance().getRewardVideoDao().findById(videoID);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        return info == null && enableAd;
    }
}
