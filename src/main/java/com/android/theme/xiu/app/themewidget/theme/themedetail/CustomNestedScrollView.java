package com.android.theme.xiu.app.themewidget.theme.themedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The vertical scroller of one theme page inside the immersion screen's vertical ViewPager2: while
 * the page can still scroll the way the finger moves, the pager does not take the gesture.
 */
public class CustomNestedScrollView extends NestedScrollView {
    private ViewPager2 pager;
    private float lastY;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pager != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    pager.setUserInputEnabled(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // dy > 0: the finger moves down, so the content scrolls up (direction -1).
                    float dy = ev.getY() - lastY;
                    pager.setUserInputEnabled(!canScrollVertically(dy > 0 ? -1 : 1));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pager.setUserInputEnabled(true);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
