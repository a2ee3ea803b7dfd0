package app.ads.gdt;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import base.RewardAdBase;
import app.ads.model.RewardAdResult;
import model.AdCodeItem;

/**
 * 广点通激励视频. This build carries no GDT reward-video loading SDK, so a request reports at once that no ad came back
 * (error -10001) and the waterfall goes on to its next code.
 */
public class GdtRewardLoader extends RewardAdBase<RewardAdResult> {

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        reportNoAd(EnumAdType.广点通.name(), activity, codeItem);
    }
}
