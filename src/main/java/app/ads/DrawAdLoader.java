/*
 * Requests immersive draw-feed video ads through the ad SDK and hands the results to an
 * AdListener. init fetches the SDK manager and builds the native loader from the application
 * context. loadAd builds an AdSlot from the code item and the inherited width and height, and the
 * SDK then calls onDrawFeedAdLoad or onError on this object. The inherited destroyed flag cuts
 * short requests and callbacks. If loadAd finds the SDK references null, it recreates them, taking
 * the native loader from the activity.
 */
package app.ads;

import android.app.Activity;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

import base.DrawAdBase;
import callback.AdListener;
import app.util2.StringUtils;
import model.AdCodeItem;
import model.DrawAdResult;
import util.Logger;

public class DrawAdLoader extends DrawAdBase<DrawAdResult> implements TTAdNative.DrawFeedAdListener {

    protected static final String TAG = "a";

    private TTAdManager adManager;
    private TTAdNative adNative;
    private AdSlot adSlot;

    private final String adType = EnumAdType.穿山甲.name();

    @Override
    public void release() {
        super.release();
        this.adNative = null;
        this.adSlot = null;
        this.adManager = null;
    }

    @Override
    public void init(AdListener<DrawAdResult> listener) {
        super.init(listener);
        try {
            // Failures here are only printed; loadAd recreates the manager and the native loader
            // if they are still null.
            adManager = TTAdSdk.getAdManager();
            adNative = adManager.createAdNative(GlobalApp.getContext());
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        try {
            if (destroyed) return;
            // A missing item or an empty code ends the call silently, with neither
            // onAdStartRequest nor onError reaching the listener.
            if (null == codeItem || !StringUtils.isNotEmpty(codeItem.getCode())) return;
            Logger.log("AdDraw", TAG + " -> 开始加载穿山甲沉浸视频广告，广告位代码：" + codeItem.getCode());
            this.activity = activity;
            this.codeId = codeItem.getCode();
            // The ad count comes from the code item, while the image size uses the width and
            // height held by the base class.
            adSlot = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, this.height)
                    .setOrientation(1)
                    .setAdCount(codeItem.getAdCount())
                    .build();
            if (null == adManager) adManager = TTAdSdk.getAdManager();
            if (null == adNative) adNative = adManager.createAdNative(this.activity);
            adNative.loadDrawFeedAd(adSlot,this);
            // onAdStartRequest fires only after the request reaches the SDK; any Throwable while
            // building the slot or requesting is reported instead as error -10002.
            if (null != listener) listener.onAdStartRequest(adType);
        } catch(Throwable e) {
            e.printStackTrace();
            if (null != listener) listener.onError(adType, codeId, -10002, "广告初始化失败");
        }
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        if (destroyed) return;
        Logger.log("AdDraw", TAG + " -> onDrawFeedAdLoad -> 穿山甲沉浸视频广告");
        // A null or empty list produces no listener call at all, unlike the feed loader, which
        // reports -10001.
        if (null != list && !list.isEmpty()) {
            DrawAdResult result = new DrawAdResult(EnumAdType.穿山甲.getValue(), list, null);
            if (listener != null) {
                // The ads are delivered wrapped in a DrawAdResult before onAdLoaded signals
                // completion, both tagged with the codeId of the latest loadAd.
                listener.onAdPreload(adType, codeId, result);
                listener.onAdLoaded(adType, codeId);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        if (destroyed) return;
        Logger.log("AdDraw", TAG + " -> onError");
        if (null != listener) listener.onError(adType, codeId, code, message);
    }
}
