package ad.preload;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.galmevio.client.ui.view.InnerSplashView;
import com.qq.e.ads.splash.SplashAD;

/**
 * A loaded splash ad as one SDK gives it: adType (EnumAdType value) tells which of the ad objects
 * is set; the others are null.
 */
public class AdPreloadResult2 {

    /** A Baidu splash ad, shown into a container. */
    public interface BaiduSplashAd {
        void show(ViewGroup container);
    }

    private final int adType;
    private CSJSplashAd csjSplashAd;
    private SplashAD gdtSplashAd;
    private View ksSplashView;
    private BaiduSplashAd baiduSplashAd;
    private View vivoSplashView;
    private InnerSplashView innerSplashView;

    public AdPreloadResult2(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }

    public CSJSplashAd getCsjSplashAd() {
        return csjSplashAd;
    }

    public AdPreloadResult2 setCsjSplashAd(CSJSplashAd csjSplashAd) {
        this.csjSplashAd = csjSplashAd;
        return this;
    }

    public SplashAD getGdtSplashAd() {
        return gdtSplashAd;
    }

    public AdPreloadResult2 setGdtSplashAd(SplashAD gdtSplashAd) {
        this.gdtSplashAd = gdtSplashAd;
        return this;
    }

    public View getKsSplashView() {
        return ksSplashView;
    }

    public AdPreloadResult2 setKsSplashView(View ksSplashView) {
        this.ksSplashView = ksSplashView;
        return this;
    }

    public BaiduSplashAd getBaiduSplashAd() {
        return baiduSplashAd;
    }

    public AdPreloadResult2 setBaiduSplashAd(BaiduSplashAd baiduSplashAd) {
        this.baiduSplashAd = baiduSplashAd;
        return this;
    }

    public View getVivoSplashView() {
        return vivoSplashView;
    }

    public AdPreloadResult2 setVivoSplashView(View vivoSplashView) {
        this.vivoSplashView = vivoSplashView;
        return this;
    }

    public InnerSplashView getInnerSplashView() {
        return innerSplashView;
    }

    public AdPreloadResult2 setInnerSplashView(InnerSplashView innerSplashView) {
        this.innerSplashView = innerSplashView;
        return this;
    }
}
