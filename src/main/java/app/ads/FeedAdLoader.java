/*
 * Requests information-feed ads through the ad SDK and reports them to an AdListener as an
 * AdPreloadResult. loadAd builds a slot for three ads and creates a fresh native loader from the
 * given activity on each call, and the SDK then calls onFeedAdLoad or onError. The codeId stored
 * by the last loadAd tags the preload and error callbacks.
 */
package app.ads;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import base.FeedAdBase;
import callback.AdListener;
import app.util2.StringUtils;
import manager.FeedAdManager;
import model.AdCodeItem;
import model.AdPreloadResult;
import util.Logger;

public class FeedAdLoader extends FeedAdBase<AdPreloadResult> implements TTAdNative.FeedAdListener {

    protected static final String TAG = "b";

    private AdSlot adSlot;

    private final String adType = EnumAdType.穿山甲.name();

    @Override
    public void release() {
        super.release();
        adSlot = null;
    }

    @Override
    public void init(AdListener<AdPreloadResult> listener) {
        super.init(listener);
    }

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        try {
            if (destroyed) return;
            // A missing code item or an empty code returns without notifying the listener.
            if (null == codeItem || !StringUtils.isNotEmpty(codeItem.getCode())) return;
            Logger.log(FeedAdManager.TAG, TAG + " -> 开始加载穿山甲信息流广告，广告位代码：" + codeItem.getCode());
            this.activity = activity;
            this.codeId = codeItem.getCode();
            adSlot = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setAdCount(3)
                    .build();
            // No loader is kept in a field, so release only has the slot to clear.
            TTAdNative wmNativeAd = TTAdSdk.getAdManager().createAdNative(this.activity);
            wmNativeAd.loadFeedAd(adSlot, this);
            if (null != listener) listener.onAdStartRequest(adType);
        } catch(Throwable e) {
            e.printStackTrace();
            // Any Throwable while building the slot or starting the request reaches the listener
            // as error -10002.
            if (null != listener) listener.onError(adType, codeId, -10002, "广告初始化失败");
        }
    }


    @Override
    public void onError(int code, String message) {
        if (destroyed) return;
        Logger.log(FeedAdManager.TAG, TAG + " -> onError -> 穿山甲信息流广告");
        if (null != listener) listener.onError(adType, codeId, code, message);
    }


    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        Logger.log(FeedAdManager.TAG, TAG + " -> onFeedAdLoad -> 穿山甲信息流广告");
        if (null != list && !list.isEmpty()) {
            if (listener != null) {
                // Success sends only onAdPreload, with no onAdLoaded after it; a null or empty
                // list becomes error -10001 instead.
                AdPreloadResult result = new AdPreloadResult(EnumAdType.穿山甲.getValue(), null, list, null);
                listener.onAdPreload(adType, codeId, result);
            }
        } else {
            if (listener != null) listener.onError(adType, codeId, -10001, "未请求到广告");
        }
    }
}
