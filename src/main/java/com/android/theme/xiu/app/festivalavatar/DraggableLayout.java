/*
 * A FrameLayout that lets one child, registered through setDraggableView, be dragged by touch with
 * ViewDragHelper, up to dragMargin past each edge. onInterceptTouchEvent and onTouchEvent pass the
 * events to the helper. onViewPositionChanged records each new position, and onLayout reapplies
 * it, so a relayout does not snap the child back.
 */
package com.android.theme.xiu.app.festivalavatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.android.theme.xiu.app.GlobalApp;

import app.util2.DensityUtils;

public class DraggableLayout extends FrameLayout {

    private ViewDragHelper dragHelper;
    private View draggableView;
    // How far the dragged view may be moved past the layout's edges
    private int dragMargin = (int) DensityUtils.dp2px(GlobalApp.getContext(), 100f);
    // Last position the dragged view was moved to, kept across relayouts
    private boolean dragged;
    private int dragLeft;
    private int dragTop;

    public DraggableLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == draggableView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Example with a margin of 100 px, a layout 1080 px wide and a child 300 px wide:
                // left is clamped to the range -100 to 880 (1080 - 300 + 100).
                return Math.max(-dragMargin, Math.min(left, getWidth() - child.getWidth() + dragMargin));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(-dragMargin, Math.min(top, getHeight() - child.getHeight() + dragMargin));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // The saved values are what onLayout uses to keep the view in place.
                dragged = true;
                dragLeft = left;
                dragTop = top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take over a gesture that starts on the draggable child, even over
        // clickable children.
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Keeps the dragged view where it was left instead of the default layout position
        if (draggableView != null && dragged) {
            draggableView.layout(dragLeft, dragTop, dragLeft + draggableView.getMeasuredWidth(), dragTop + draggableView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consumes the event, so later move and up events keep arriving here.
        return true;
    }

    public void setDraggableView(View view) {
        this.draggableView = view;
        // Resetting the flag lets a new view start at its default layout position; each call adds
        // another child.
        dragged = false;
        addView(draggableView);
    }
}
