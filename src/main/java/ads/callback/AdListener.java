package ads.callback;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

/**
 * Events of one splash ad platform loader to the splash waterfall (SplashAdManager). platType is
 * the platform (an EnumAdType name). onAdError means no ad, so the next code is tried.
 */
public interface AdListener<T> {
    void onAdStartRequest(String platType);

    void onAdPreLoad(String platType, String adSpaceCode, T result);

    void onAdLoaded(String platType, String adSpaceCode);

    void onAdPresent(String platType);

    void onAdShow(String platType, String adSpaceCode, MediationAdEcpmInfo adEcpmInfo);

    void onAdTick(String platType, long millisUntilFinished);

    void onAdClick(String platType, String adSpaceCode);

    void onAdClose(String platType, String adSpaceCode, boolean confirmStatus, boolean netException);

    void onAdExpire(String platType, String adSpaceCode);

    void onAdStatus(String status);

    void onAdError(String platType, String adSpaceCode, int errCode, String errMsg);
}
