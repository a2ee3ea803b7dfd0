package com.android.theme.xiu.app.splash;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * Robolectric's own ViewAnimator shadow divides by the child count in showNext, so an empty
 * ViewFlipper that is flipping throws; Android wraps the index instead (to the first child, or
 * to the last one going back). This shadow does what Android does.
 */
@Implements(ViewAnimator.class)
public class ViewAnimatorShadow extends ShadowViewAnimator {

    @RealObject
    private ViewAnimator realAnimator;

    @Implementation
    @Override
    protected void showNext() {
        int next = getDisplayedChild() + 1;
        setDisplayedChild(next >= realAnimator.getChildCount() ? 0 : next);
    }

    @Implementation
    @Override
    protected void showPrevious() {
        int previous = getDisplayedChild() - 1;
        setDisplayedChild(previous < 0 ? Math.max(realAnimator.getChildCount() - 1, 0) : previous);
    }
}
