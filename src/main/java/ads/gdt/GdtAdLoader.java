package ads.gdt;

import com.android.theme.xiu.model.enums.EnumAdType;

import ads.SplashAdLoader;

/**
 * 广点通开屏广告 loader. This build carries no GDT splash SDK, so a request reports at once that no ad came back
 * (error -10001) and the splash waterfall goes on to its next code.
 */
public class GdtAdLoader extends SplashAdLoader {

    public GdtAdLoader() {
        super(EnumAdType.广点通.name());
    }
}
