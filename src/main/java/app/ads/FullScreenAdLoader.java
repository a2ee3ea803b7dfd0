/*
 * Loads a single full-screen video ad through the ad SDK and relays its load, show, click,
 * completion and close events to an AdListener. loadAd builds a one-ad slot sized by the inherited
 * width and height and passes this object to the SDK as the load listener. When
 * onFullScreenVideoAdLoad delivers the ad, this object also registers as its interaction listener,
 * so playback events come back here. The ad and its FullScreenAdResult stay in fields until
 * release destroys the ad's mediation manager. The destroyed flag stops loadAd, the load callback
 * and onError, but not the playback callbacks.
 */
package app.ads;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import base.FullScreenAdBase;
import callback.AdListener;
import app.util2.StringUtils;
import model.AdCodeItem;
import model.FullScreenAdResult;
import util.Logger;

public class FullScreenAdLoader extends FullScreenAdBase<FullScreenAdResult> implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    protected static final String TAG = "c";

    private AdSlot adSlot;

    private FullScreenAdResult fullScreenResult;
    private TTFullScreenVideoAd fullScreenAd;

    private final String adType = EnumAdType.穿山甲.name();

    @Override
    public void release() {
        super.release();
        adSlot = null;
        // The ad reference is cleared only when the ad has a mediation manager to destroy; an ad
        // without one stays referenced.
        if (null != fullScreenAd && null != fullScreenAd.getMediationManager()) {
            fullScreenAd.getMediationManager().destroy();
            fullScreenAd = null;
        }
    }

    @Override
    public void init(AdListener<FullScreenAdResult> listener) {
        super.init(listener);
    }

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        try {
            if (destroyed) return;
            if (null == codeItem || !StringUtils.isNotEmpty(codeItem.getCode())) return;
            Logger.log("AdInteraction", TAG + " -> 开始加载穿山甲新插屏广告，广告位代码：" + codeItem.getCode());
            this.activity = activity;
            this.codeId = codeItem.getCode();
            adSlot = new AdSlot.Builder()
                    .setCodeId(this.codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(this.width, this.height)
                    .setImageAcceptedSize(this.width, this.height)
                    .setOrientation(1)
                    .setAdCount(1)
                    .build();
            // A new native loader is created from the activity on every request instead of being
            // kept in a field.
            TTAdNative wmNativeAd = TTAdSdk.getAdManager().createAdNative(this.activity);
            wmNativeAd.loadFullScreenVideoAd(adSlot, this);
            if (null != listener) listener.onAdStartRequest(adType);
        } catch(Throwable e) {
            e.printStackTrace();
            // Any Throwable while building the slot or starting the request becomes error -10002
            // for the current codeId.
            if (null != listener) listener.onError(adType, codeId, -10002, "广告初始化失败");
        }
    }

    /**
     * Both cache callbacks are empty, so readiness is signalled only from onFullScreenVideoAdLoad.
     */
    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (destroyed) return;
        Logger.log("AdInteraction", TAG + " -> onFullScreenVideoAdLoad");
        this.fullScreenAd = ad;
        // Registering this object is what routes show, click, completion and close events for this
        // ad back to the listener; the result is built even when ad is null.
        if (null != fullScreenAd) fullScreenAd.setFullScreenVideoAdInteractionListener(this);
        fullScreenResult = new FullScreenAdResult(EnumAdType.穿山甲.getValue(), null, ad, null, null);
        if (null != listener) {
            listener.onAdPreload(adType, codeId, fullScreenResult);
            listener.onAdLoaded(adType, codeId);
        }
    }

    @Override
    public void onAdClose() {
        Logger.log("AdInteraction", TAG + " -> onAdClose");
        // Close is reported with both flags true, whether the video was skipped or watched to the
        // end.
        if (null != listener) listener.onAdClose(adType, codeId, true, true);
    }

    @Override
    public void onAdShow() {
        Logger.log("AdInteraction", TAG + " -> onAdShow");
        MediationAdEcpmInfo showEcpm = null;
        // The eCPM of the shown ad comes from its mediation manager; onAdShow receives null when
        // there is no manager or no eCPM.
        MediationBaseManager baseManager = fullScreenAd.getMediationManager();
        if (null != baseManager) {
            showEcpm = baseManager.getShowEcpm();
            if (null != showEcpm) Logger.log("ecpm_log", TAG + " -> onAdShow -> ecpm : " + showEcpm.getEcpm());
        }
        if (null != listener) listener.onAdShow(adType, codeId, showEcpm);
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.log("AdInteraction", TAG + " -> onAdVideoBarClick -> 穿山甲全屏视频广告");
        if (null != listener) listener.onAdClick(adType, codeId);
    }

    @Override
    public void onSkippedVideo() {
        // A skip is only logged; the listener hears nothing more until onAdClose.
        Logger.log("AdInteraction", TAG + " -> onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        Logger.log("AdInteraction", TAG + " -> onVideoComplete");
        // Completion passes null where the other callbacks pass the codeId.
        if (null != listener) listener.onAdComplete(adType, null);
    }

    @Override
    public void onError(int code, String message) {
        if (destroyed) return;
        Logger.log("AdInteraction", TAG + " -> onError");
        if (null != listener) listener.onError(adType, codeId, code, message);
    }
}
