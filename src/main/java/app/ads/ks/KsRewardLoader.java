package app.ads.ks;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import base.RewardAdBase;
import app.ads.model.RewardAdResult;
import model.AdCodeItem;

/**
 * 快手激励视频. This build carries no Kuaishou reward-video loading SDK, so a request reports at once that no ad came back
 * (error -10001) and the waterfall goes on to its next code.
 */
public class KsRewardLoader extends RewardAdBase<RewardAdResult> {

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        reportNoAd(EnumAdType.快手.name(), activity, codeItem);
    }
}
