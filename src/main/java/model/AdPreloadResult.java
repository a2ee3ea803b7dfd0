package model;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/**
 * Feed ads one platform returned for a request (only the list of that platform is set).
 */
public class AdPreloadResult {
    private final int adType;
    private final List<NativeUnifiedADData> gdtAds;
    private final List<TTFeedAd> ttAds;
    private final List<KsNativeAd> ksAds;

    public AdPreloadResult(int adType, List<NativeUnifiedADData> gdtAds, List<TTFeedAd> ttAds, List<KsNativeAd> ksAds) {
        this.adType = adType;
        this.gdtAds = gdtAds;
        this.ttAds = ttAds;
        this.ksAds = ksAds;
    }

    public int getAdType() {
        return adType;
    }

    public List<NativeUnifiedADData> getGdtAds() {
        return gdtAds;
    }

    public List<TTFeedAd> getTtAds() {
        return ttAds;
    }

    public List<KsNativeAd> getKsAds() {
        return ksAds;
    }
}
