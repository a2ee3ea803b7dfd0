package model;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.kwad.sdk.api.KsDrawAd;

import java.util.List;

/**
 * Draw (full-screen video) ads one platform returned for a request.
 */
public class DrawAdResult {
    private final int adType;
    private final List<TTDrawFeedAd> ttAds;
    private final List<KsDrawAd> ksAds;

    public DrawAdResult(int adType, List<TTDrawFeedAd> ttAds, List<KsDrawAd> ksAds) {
        this.adType = adType;
        this.ttAds = ttAds;
        this.ksAds = ksAds;
    }

    public int getAdType() {
        return adType;
    }

    public List<TTDrawFeedAd> getTtAds() {
        return ttAds;
    }

    public List<KsDrawAd> getKsAds() {
        return ksAds;
    }
}
