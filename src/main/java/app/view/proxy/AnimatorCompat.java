package app.view.proxy;

import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Animation proxy for views on systems before Android 3.0, which have no alpha, pivot or scale
 * properties of their own. On newer systems needsProxy is false and callers set the properties on
 * the view; the proxy then just forwards to the view.
 */
public final class AnimatorCompat {

    public static final boolean needsProxy = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;

    private static final WeakHashMap<View, AnimatorCompat> PROXIES = new WeakHashMap<>();

    private final WeakReference<View> view;

    private AnimatorCompat(View view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * The proxy of the view, made once per view.
     */
    public static AnimatorCompat wrap(View view) {
        AnimatorCompat proxy = PROXIES.get(view);
        if (proxy == null) {
            proxy = new AnimatorCompat(view);
            PROXIES.put(view, proxy);
        }
        return proxy;
    }

    public void setAlpha(float alpha) {
        View v = view.get();
        if (v != null) {
            v.setAlpha(alpha);
        }
    }

    public void setPivotX(float pivotX) {
        View v = view.get();
        if (v != null) {
            v.setPivotX(pivotX);
        }
    }

    public void setPivotY(float pivotY) {
        View v = view.get();
        if (v != null) {
            v.setPivotY(pivotY);
        }
    }

    public void setScaleX(float scaleX) {
        View v = view.get();
        if (v != null) {
            v.setScaleX(scaleX);
        }
    }

    public void setScaleY(float scaleY) {
        View v = view.get();
        if (v != null) {
            v.setScaleY(scaleY);
        }
    }
}
