/*
 * A ViewPager that claims a gesture only once it is clearly horizontal. It always measures itself
 * to a fixed height taken from the screen size, ignoring the parent's height spec.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import util.ScreenUtils;

/**
 * 自定义的viewpager
 */

public class CustomViewPager extends ViewPager {

    private float downX;
    private float downY;
    private int touchSlop;

    public CustomViewPager(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN still falls through to super so the pager's own drag handling starts from
        // this press.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // With a touch slop of 8, a move with dx 10 and dy 4 is intercepted, while dx 10 and
            // dy 12 stays with the child; moves never reach super.
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            //横向滑动超过阈值时拦截，否则不拦截
            return dx >= touchSlop && dx > dy;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Largest height computed so far; it only grows, so after a larger screen value the pager
     * keeps that height.
     */
    private int minHeight = 0;

    //高度至少为屏幕高度减去50dp
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int MIN_HEIGHT = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(50);
        if (minHeight < MIN_HEIGHT) {
            minHeight = MIN_HEIGHT;
        }
        // If getScreenHeight() gives 2000 and dp2px(50) gives 150, the pager is measured exactly
        // 1850 tall whatever the parent asked.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
