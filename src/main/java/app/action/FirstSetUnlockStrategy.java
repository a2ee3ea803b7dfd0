/*
 * Decides whether an unlock needs a reward ad by checking RewardVideoDatabase for the video id.
 * Before the check, it applies the video through WallpaperFirstSetter while the "key_first_set"
 * preference is true or unset.
 */
package app.action;

import ads.AdConfigManager;
import util.Logger;
import app.util2.SpHelper;
import app.wallpaper4.WallpaperFirstSetter;
import com.android.theme.xiu.database.RewardVideoDatabase;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

public class FirstSetUnlockStrategy extends UnlockStrategy {

    public FirstSetUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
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
            // The preference defaults to true and nothing here clears it, so the first-set step
            // runs on every call until other code writes false.
            if (SpHelper.getInstance().getBoolean("key_first_set", true)) {
                WallpaperFirstSetter firstSetter = new WallpaperFirstSetter();
                firstSetter.apply(request.getVideo());
            }
            String videoID = String.valueOf(request.getVideo().getId());
            info = RewardVideoDatabase.getInstance()
                    .getRewardVideoDao().findById(videoID);
        } catch (Exception e) {
            // If the first-set step throws, the lookup is skipped and info stays null, so the ad
            // is still required when enabled.
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        // Same as info == null && enableAd: with no record and ads on it evaluates to !(false ||
        // false), which is true.
        return !(info != null || !enableAd);
    }
}
