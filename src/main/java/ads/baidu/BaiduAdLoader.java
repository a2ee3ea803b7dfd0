package ads.baidu;

import com.android.theme.xiu.model.enums.EnumAdType;

import ads.SplashAdLoader;

/**
 * 百度开屏广告 loader. This build carries no Baidu SDK, so a request reports at once that no ad came back
 * (error -10001) and the splash waterfall goes on to its next code.
 */
public class BaiduAdLoader extends SplashAdLoader {

    public BaiduAdLoader() {
        super(EnumAdType.百度.name());
    }
}
