package base;

import android.app.Activity;

import callback.AdListener;
import model.AdCodeItem;

/**
 * State shared by the platform ad loaders: the listener that hears the load, the activity and the
 * position code of the current request, and whether the loader was destroyed (after which it
 * reports nothing).
 */
public abstract class BaseAdLoader<T> {
    protected AdListener<T> listener;
    protected Activity activity;
    protected String codeId;
    protected volatile boolean destroyed;

    public void init(AdListener<T> listener) {
        this.listener = listener;
    }

    public void setListener(AdListener<T> listener) {
        init(listener);
    }

    /**
     * Drops the listener and the activity.
     */
    public void release() {
        listener = null;
        activity = null;
    }

    public void destroy() {
        destroyed = true;
        release();
    }

    /**
     * The load of a platform (adType, an EnumAdType name) whose SDK this build does not carry: the
     * request reports at once that no ad came back (error -10001), so the waterfall goes on to its
     * next code.
     */
    protected void reportNoAd(String adType, Activity activity, AdCodeItem codeItem) {
        if (destroyed) return;
        this.activity = activity;
        this.codeId = codeItem == null ? null : codeItem.getCode();
        if (null != listener) {
            listener.onAdStartRequest(adType);
            listener.onError(adType, codeId, -10001, "未请求到广告");
        }
    }
}
