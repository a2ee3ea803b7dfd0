package ads.inner;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import ads.SplashAdLoader;
import model.AdCodeItem;

/**
 * 应用内开屏广告: the app's own splash, the last step of the splash waterfall after every platform
 * code failed. This build has no own splash to show, so the splash is closed at once without one
 * (onAdClose, not shown), which ends the splash screen; reporting an error instead would restart
 * the waterfall's fallback step.
 */
public class InnerAdLoader extends SplashAdLoader {

    public InnerAdLoader() {
        super(EnumAdType.应用内.name());
    }

    public void loadSplashAd(Activity activity, AdCodeItem codeItem) {
        if (destroyed || null == listener) return;
        String codeId = codeItem == null ? "" : codeItem.getCode();
        listener.onAdStartRequest(adType);
        listener.onAdClose(adType, codeId, false, false);
    }
}
