/*
 * Decides whether an unlock needs a reward ad by looking the video id up in
 * ContactsRewardAdDatabase. RewardAdUnlockHandler fills that database for alternate requests after
 * a rewarded view. UnlockStrategy calls these overrides when it chooses between the ad chain and a
 * direct unlock.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import com.android.theme.xiu.database.ContactsRewardAdDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class ContactsUnlockStrategy extends UnlockStrategy {

    public ContactsUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            info = ContactsRewardAdDatabase.getInstance().getRewardVideoDao().getById(videoID);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // Any record means an ad was already watched for this video, and a lookup that throws
        // counts as no record.
        return info == null && enableAd;
    }
}
