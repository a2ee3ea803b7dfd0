package baidu;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import base.FullScreenAdBase;
import model.FullScreenAdResult;
import model.AdCodeItem;

/**
 * 百度插屏广告. This build carries no Baidu SDK, so a request reports at once that no ad came back
 * (error -10001) and the waterfall goes on to its next code.
 */
public class BaiduInteractionLoader extends FullScreenAdBase<FullScreenAdResult> {

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        reportNoAd(EnumAdType.百度.name(), activity, codeItem);
    }
}
