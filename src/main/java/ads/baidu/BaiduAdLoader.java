package ads.baidu;

import android.app.Activity;

import com.android.theme.xiu.model.enums.EnumAdType;

import ads.callback.AdListener;
import model.AdCodeItem;

/**
 * 百度开屏广告 loader. This build carries no Baidu SDK, so a request reports at once that no ad came back
 * (error -10001) and the splash waterfall goes on to its next code.
 */
public class BaiduAdLoader {

    private final String adType = EnumAdType.百度.name();
    private AdListener<?> listener;
    private boolean destroyed;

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
