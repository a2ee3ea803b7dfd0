package kuaishou;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import base.FullScreenAdBase;
import model.FullScreenAdResult;
import model.AdCodeItem;

/**
 * 快手插屏广告. This build carries no Kuaishou interstitial SDK, so a request reports at once that no ad came back
 * (error -10001) and the waterfall goes on to its next code.
 */
public class KsInteractionLoader extends FullScreenAdBase<FullScreenAdResult> {

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        reportNoAd(EnumAdType.快手.name(), activity, codeItem);
    }
}
