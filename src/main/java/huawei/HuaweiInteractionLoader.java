package huawei;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import base.FullScreenAdBase;
import model.FullScreenAdResult;
import model.AdCodeItem;

/**
 * 华为插屏广告 (the fallback interstitial). This build carries no Huawei ads SDK, so a request reports at once that no ad came back
 * (error -10001) and the waterfall goes on to its next code.
 */
public class HuaweiInteractionLoader extends FullScreenAdBase<FullScreenAdResult> {

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        reportNoAd(EnumAdType.华为.name(), activity, codeItem);
    }
}
