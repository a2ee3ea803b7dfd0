package tools;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view animations.
 */
public final class AnimUtils {

    private AnimUtils() {
    }

    /**
     * Grows the view's width from 0 to targetWidth over duration ms, then gives the width back to
     * the layout (wrap_content) so later content can size it again.
     */
    public static void animateWidth(final View view, int targetWidth, long duration) {
        if (view == null || targetWidth <= 0) {
            return;
        }
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, targetWidth);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            params.width = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
            if (animation.getAnimatedFraction() >= 1f) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
