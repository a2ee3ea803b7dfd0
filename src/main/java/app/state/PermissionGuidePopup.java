package app.state;

import android.animation.Animator;

/**
 * The animated hint that points the user at a permission switch in the system settings. One hint
 * runs at a time; leaving the main page stops it.
 */
public class PermissionGuidePopup {

    private static final PermissionGuidePopup INSTANCE = new PermissionGuidePopup();

    private Animator animator;

    public static PermissionGuidePopup getInstance() {
        return INSTANCE;
    }

    /**
     * Runs animator as the current hint, stopping the one before.
     */
    public void startAnimation(Animator next) {
        cancelAnimation();
        animator = next;
        if (animator != null) {
            animator.start();
        }
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
