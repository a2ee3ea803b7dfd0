package unlock;

import ads.AdConfigManager;
import app.action.RewardVideoUnlockStrategy;
import app.action.UnlockHandler;
import app.action.UnlockRequest;
import com.android.theme.xiu.database.RewardVideoDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;
import util.Logger;

/**
 * Unlock rule for setting a video as call show: as RewardVideoUnlockStrategy, but the reward record
 * is looked up by the video's id (RewardAdUnlockHandler stores one after the ad), so an ad is owed
 * while unlock ads are on and this video has no record yet.
 */
public class CallShowUnlockStrategy extends RewardVideoUnlockStrategy {

    public CallShowUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
        super(handler, request);
    }

    @Override
    public boolean needWatchAd() {
        RewardVideoInfo info = null;
        try {
            info = RewardVideoDatabase.getInstance().getRewardVideoDao()
                    .findById(String.valueOf(request.getVideo().getId()));
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        return info == null && AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
    }
}
