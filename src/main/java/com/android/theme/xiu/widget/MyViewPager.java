/*
 * Sets its own height from a cached page view and lets touch paging be switched off. onMeasure
 * measures the view stored for currentPosition, if present, with unbounded height. It raises the
 * result to at least the screen height minus 220dp and passes it on as an exact height. When
 * scrollable is false, touches are consumed without paging and are not intercepted from children.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

import util.ScreenUtils;

/***
 * 根据当前页面的高度动态设置ViewPager的高度
 */
public class MyViewPager extends ViewPager {

    /**
     * Changed through setScrollble; false turns off paging by touch.
     */
    private boolean scrollable = true;

    private int currentPosition;

    //默认高度
    private int defaultHeight;

    /**
     * Last measured height, reused when no page view is found for currentPosition; the floor in
     * onMeasure corrects its initial value.
     */
    private int pageHeight = 0;

    private HashMap<Integer, View> pageViews = new LinkedHashMap<Integer, View>();

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        defaultHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(220.0F);
        pageHeight = defaultHeight;
    }

    @Override
    public void onMeasure(int paramInt1, int paramInt2) {
        //动态设置高度
        int minPageHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(220.0F);
        // Example: a 2000px screen where 220dp is 660px gives a floor of 1340; a page measuring
        // 900 is raised to 1340, while one measuring 1800 keeps 1800.
        if (pageViews.size() > currentPosition) {
            View pageView = this.pageViews.get(currentPosition);
            if (pageView != null) {
                // An UNSPECIFIED height lets the page report its full content height instead of
                // the pager's current size.
                pageView.measure(paramInt1, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                pageHeight = pageView.getMeasuredHeight();
            }
        }
        //viewPage高度不能小于最低值
        if (pageHeight < minPageHeight)
            pageHeight = minPageHeight;
        super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(this.pageHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) {
            // Returning true consumes the touch, so the pager does not page and the event goes no
            // further.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollable) {
            // Not intercepting leaves every touch with the child views while paging is off.
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
