package callback;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

/**
 * Events of one ad platform loader, reported to the waterfall that drives it. type is the
 * platform (an EnumAdType name), code the ad position code; a load ends in onAdPreload (an ad is
 * ready, in result) or onError (no ad, so the next code is tried).
 */
public interface AdListener<T> {
    void onAdStartRequest(String type);

    void onAdPreload(String type, String code, T result);

    void onAdLoaded(String type, String code);

    void onAdRender(String type);

    void onAdShow(String type, String code, MediationAdEcpmInfo ecpm);

    void onAdClick(String type, String code);

    void onAdComplete(String type, String code);

    void onRewardVerify(String type, long amount);

    void onAdClose(String type, String code, boolean complete, boolean valid);

    void onAdTimeout(String type);

    void onError(String type, String code, int errorCode, String message);
}
