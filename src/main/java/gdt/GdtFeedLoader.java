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

    private final String adType = EnumAdType.广点通.name();

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        if (destroyed) return;
        this.activity = activity;
        this.codeId = codeItem == null ? null : codeItem.getCode();
        if (null != listener) {
            listener.onAdStartRequest(adType);
            listener.onError(adType, codeId, -10001, "未请求到广告");
        }
    }
}
