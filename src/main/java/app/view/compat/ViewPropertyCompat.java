package app.view.compat;

import android.view.View;

import app.view.proxy.AnimatorCompat;

/**
 * Utils for View properties.
 * <p>
 * Delegates to {@link AnimatorCompat} when a proxy is needed, otherwise sets the property on the view directly.
 */
public final class ViewPropertyCompat {

    // Set view property value

    /**
     * Sets the alpha property of a view.
     *
     * @param view Set the alpha property of this view.
     * @param alpha A value between 0 (transparent) and 1 (opaque).
     * @see View#setAlpha(float)
     */
    public static void setViewAlpha(View view, float alpha) {
        if (AnimatorCompat.needsProxy) {
            AnimatorCompat.wrap(view).setAlpha(alpha);
        } else {
            LegacyViewSetter.setAlpha(view, alpha);
        }
    }

    /**
     * Sets the x location of the point around which the view is {@link View#setRotation(float) rotated}.
     *
     * @param view The view to update.
     * @param pivotX The x location of the pivot point.
     * @see View#setPivotX(float)
     */
    public static void setViewPivotX(View view, float pivotX) {
        if (AnimatorCompat.needsProxy) {
            AnimatorCompat.wrap(view).setPivotX(pivotX);
        } else {
            LegacyViewSetter.setPivotX(view, pivotX);
        }
    }

    /**
     * Sets the y location of the point around which the view is {@link View#setRotation(float) rotated}.
     *
     * @param view The view to update.
     * @param pivotY The y location of the pivot point.
     * @see View#setPivotY(float)
     */
    public static void setViewPivotY(View view, float pivotY) {
        if (AnimatorCompat.needsProxy) {
            AnimatorCompat.wrap(view).setPivotY(pivotY);
        } else {
            LegacyViewSetter.setPivotY(view, pivotY);
        }
    }

    /**
     * Set the horizontal scaling of a view.
     *
     * @param view The view to update.
     * @param scaleX The scaling factor.
     * @see View#setScaleX(float)
     */
    public static void setViewScaleX(View view, float scaleX) {
        if (AnimatorCompat.needsProxy) {
            AnimatorCompat.wrap(view).setScaleX(scaleX);
        } else {
            LegacyViewSetter.setScaleX(view, scaleX);
        }
    }

    /**
     * Set the vertical scaling of a view.
     *
     * @param view The view to update.
     * @param scaleY The scaling factor.
     * @see View#setScaleY(float)
     */
    public static void setViewScaleY(View view, float scaleY) {
        if (AnimatorCompat.needsProxy) {
            AnimatorCompat.wrap(view).setScaleY(scaleY);
        } else {
            LegacyViewSetter.setScaleY(view, scaleY);
        }
    }

    private static final class LegacyViewSetter {

        static void setAlpha(View view, float alpha) {
            view.setAlpha(alpha);
        }

        static void setPivotX(View view, float pivotX) {
            view.setPivotX(pivotX);
        }

        static void setPivotY(View view, float pivotY) {
            view.setPivotY(pivotY);
        }

        static void setScaleX(View view, float scaleX) {
            view.setScaleX(scaleX);
        }

        static void setScaleY(View view, float scaleY) {
            view.setScaleY(scaleY);
        }
    }
}
