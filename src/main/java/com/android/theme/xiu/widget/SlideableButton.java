/*
 * Makes a RelativeLayout drag its parent's content while it is touched. Moves scroll the parent.
 * On release, a small vertical offset counts as a click, while a larger one goes to the
 * OnSlideListener. Springing back uses a Scroller that computeScroll advances frame by frame,
 * scrolling the parent and not this view. Every touch event and scroll frame casts getParent to
 * View.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SlideableButton extends RelativeLayout {
    private OnSlideListener slideListener;
    private Scroller scroller;
    /**
     * The parent vertical scroll, in pixels, that must be exceeded before a release counts as a
     * slide instead of a click.
     */
    private int touchSlop;
    /**
     * The ACTION_DOWN touch position in this view's coordinates. Every move measures its delta
     * from here.
     */
    private int downX;
    private int downY;

    public SlideableButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            ((View) getParent()).scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // invalidate asks for another frame, so computeScroll runs again until the Scroller
            // reaches its end.
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final View parent = (View) getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;

            case MotionEvent.ACTION_CANCEL:
                scroller.startScroll(parent.getScrollX(), parent.getScrollY(), -parent.getScrollX(), -parent.getScrollY());
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Only the vertical offset decides. With touchSlop 8, a parent scrollY of -20 is a
                // slide and -5 is a click followed by a spring back. When a listener takes the
                // slide, no spring back starts here.
                if (Math.abs(parent.getScrollY()) > touchSlop) {
                    if (slideListener != null) {
                        slideListener.onSlide(this);
                    } else {
                        performClick();
                        scroller.startScroll(parent.getScrollX(), parent.getScrollY(), -parent.getScrollX(), -parent.getScrollY());
                        invalidate();
                    }
                } else {
                    performClick();
                    scroller.startScroll(parent.getScrollX(), parent.getScrollY(), -parent.getScrollX(), -parent.getScrollY());
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Scroll offsets move content the opposite way to their sign, so the delta is
                // negated to drag the content along with the finger.
                parent.scrollBy(-(x - downX), -(y - downY));
                break;
        }
        // Returning true claims the whole gesture, so this view keeps receiving the move and up
        // events.
        return true;
    }

    public void setOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public SlideableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface OnSlideListener {
        void onSlide(View v);
    }
}
