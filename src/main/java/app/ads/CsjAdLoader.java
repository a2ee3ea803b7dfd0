package app.ads;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.preload.AdPreloadResult2;
import ads.callback.AdListener;
import model.AdCodeItem;

/**
 * 穿山甲开屏广告 loader of the splash waterfall. A failed load or render is reported as onAdError,
 * which moves the waterfall to its next code.
 */
public class CsjAdLoader implements TTAdNative.CSJSplashAdListener {

    private static final int TIMEOUT_MILLIS = 3500;

    private final String adType = EnumAdType.穿山甲.name();
    private AdListener<AdPreloadResult2> listener;
    private String codeId;
    private boolean destroyed;

    public void setListener(AdListener<AdPreloadResult2> listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        if (destroyed) return;
        codeId = codeItem == null ? null : codeItem.getCode();
        try {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            if (null != listener) listener.onAdStartRequest(adType);
            adNative.loadSplashAd(adSlot, this, TIMEOUT_MILLIS);
        } catch (Throwable e) {
            e.printStackTrace();
            if (null != listener) listener.onAdError(adType, codeId, -10002, "广告初始化失败");
        }
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        if (destroyed) return;
        if (null != listener) listener.onAdLoaded(adType, codeId);
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        if (destroyed) return;
        if (null != listener) listener.onAdError(adType, codeId, error.getCode(), error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        if (destroyed) return;
        if (null != listener) listener.onAdPreLoad(adType, codeId, new AdPreloadResult2(EnumAdType.穿山甲.getValue()).setCsjSplashAd(ad));
        if (null != listener) listener.onAdPresent(adType);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        if (destroyed) return;
        if (null != listener) listener.onAdError(adType, codeId, error.getCode(), error.getMsg());
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
