package base;

import android.app.Activity;

import callback.AdListener;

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
}
