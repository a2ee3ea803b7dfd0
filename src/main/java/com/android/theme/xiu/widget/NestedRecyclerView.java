/*
 * A RecyclerView that, on each move event whose raw screen point lies inside its visible area,
 * asks its parent chain not to intercept touches. An enclosing pager or scroll view then leaves
 * that gesture to this list. Every event, including that move, still goes through normal dispatch.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {

    /**
     * Reused for every event so no Rect is allocated per touch.
     */
    private Rect _mVisibleRect = new Rect();

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        final int rawX = (int) motionEvent.getRawX();
        final int rawY = (int) motionEvent.getRawY();

        // Global visible coordinates are in screen space like getRawX and getRawY, so the
        // containment test compares matching values.
        this.getGlobalVisibleRect(_mVisibleRect);
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && _mVisibleRect.contains(rawX, rawY)) {
            // 拦截外层ViewPager、ScrollView的滑动效果
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(motionEvent);
    }
}
