package gdt;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import base.FeedAdBase;
import model.AdPreloadResult;
import model.AdCodeItem;

/**
 * 广点通信息流广告. This build carries no GDT native-ad SDK, so a request reports at once that no ad came back
 * (error -10001) and the waterfall goes on to its next code.
 */
public class GdtFeedLoader extends FeedAdBase<AdPreloadResult> {

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        reportNoAd(EnumAdType.广点通.name(), activity, codeItem);
    }
}
