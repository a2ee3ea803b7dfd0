package ads;

import android.app.Activity;

import ads.callback.AdListener;
import model.AdCodeItem;

/**
 * A splash ad loader of one platform (adType, an EnumAdType name) whose SDK this build does not
 * carry: a request reports at once that no ad came back (error -10001), so the splash waterfall
 * goes on to its next code. Once destroyed it reports nothing.
 */
public class SplashAdLoader {

    protected final String adType;
    protected AdListener<?> listener;
    protected boolean destroyed;

    protected SplashAdLoader(String adType) {
        this.adType = adType;
    }

    public void setListener(AdListener<?> listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, AdCodeItem codeItem) {
        if (destroyed || null == listener) return;
        String codeId = codeItem == null ? null : codeItem.getCode();
        listener.onAdStartRequest(adType);
        listener.onAdError(adType, codeId, -10001, "未请求到广告");
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
