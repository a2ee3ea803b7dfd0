package ads.ks;

import com.android.theme.xiu.model.enums.EnumAdType;

import ads.SplashAdLoader;

/**
 * 快手开屏广告 loader. This build carries no Kuaishou splash SDK, so a request reports at once that no ad came back
 * (error -10001) and the splash waterfall goes on to its next code.
 */
public class KsAdLoader extends SplashAdLoader {

    public KsAdLoader() {
        super(EnumAdType.快手.name());
    }
}
