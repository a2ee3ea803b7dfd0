/*
 * A FrameLayout that lets the user drag one child with a finger, within the layout's bounds
 * widened on each side by a configurable margin. onInterceptTouchEvent lets a ViewDragHelper claim
 * a drag from the children, and onTouchEvent feeds it all later events. The helper's callback
 * clamps each move, marks the child as dragged and forwards moves and releases to an optional
 * listener. onLayout reads that mark to keep a moved child where the user left it. Nothing can be
 * dragged until setDraggableView has supplied the child.
 */
package com.android.theme.xiu.app.themewidget.widget.videoclip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

public class DraggableLayout extends FrameLayout {

    private ViewDragHelper viewDragHelper;

    private View draggableView;

    /**
     * Pixels the child may pass beyond each edge. A negative value keeps it that far inside the
     * edge instead. Read on every clamp, so a change takes effect on the next move.
     */
    private int horizontalOffset = 0;
    private int verticalOffset = 0;

    /**
     * Set by the first move. Until then onLayout lets FrameLayout place the child normally.
     */
    private boolean dragged = false;

    // 定义回调接口
    public interface DraggableListener {
        void onViewPositionChanged(View changedView, int left, int top, int dx, int dy);

        void onViewReleased(View releasedChild, float xvel, float yvel);
    }

    private DraggableListener draggableListener;

    public DraggableLayout(Context context) {
        super(context);
        init();
    }

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        viewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the registered child can be captured, so nothing drags while draggableView
                // is null.
                return child == draggableView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Example: layout 1000 px wide, child 800, offset 0 gives left in [0, 200], and
                // offset 10 gives [-10, 210]. A child wider than the layout ends up at -offset.
                return Math.max(-horizontalOffset, Math.min(left, getWidth() - child.getWidth() + horizontalOffset));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Same clamp vertically. VideoClipActivity passes a negative offset, so with -3
                // and layout 600, child 400 the top stays in [3, 197].
                return Math.max(-verticalOffset, Math.min(top, getHeight() - child.getHeight() + verticalOffset));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                dragged = true;
                // 通知回调接口
                if (draggableListener != null) {
                    draggableListener.onViewPositionChanged(changedView, left, top, dx, dy);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // No settle animation is started, so the child stays exactly where it was
                // released.
                super.onViewReleased(releasedChild, xvel, yvel);
                if (draggableListener != null) {
                    draggableListener.onViewReleased(releasedChild, xvel, yvel);
                }
            }
        });

    }


    /**
     * Edges in this layout's pixel coordinates, ordered left, top, right, bottom. All zeros when
     * no child is set.
     */
    public int[] getDraggableViewBounds() {
        if (draggableView == null) {
            return new int[]{0, 0, 0, 0};
        }
        int left = draggableView.getLeft();
        int top = draggableView.getTop();
        int right = draggableView.getRight();
        int bottom = draggableView.getBottom();
        return new int[]{left, top, right, bottom};
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the helper detects a drag it returns true, and the rest of the gesture goes to
        // onTouchEvent instead of the children.
        return viewDragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions are read before super.onLayout because FrameLayout re-places children by
        // gravity, which would snap a dragged child back.
        int savedLeft = draggableView != null ? draggableView.getLeft() : 0;
        int savedTop = draggableView != null ? draggableView.getTop() : 0;
        super.onLayout(changed, left, top, right, bottom);
        if (draggableView != null && dragged) {
            // The measured size is used, so a resized child keeps its saved corner with its new
            // dimensions.
            draggableView.layout(savedLeft, savedTop, savedLeft + draggableView.getMeasuredWidth(), savedTop + draggableView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Always consuming the event keeps the later events of the gesture coming to this layout
        // after the down event.
        return true;
    }

    // 设置偏移量
    public void setDragOffset(int horizontalOffset, int verticalOffset) {
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }


    // 设置回调接口
    public void setDraggableListener(DraggableListener listener) {
        this.draggableListener = listener;
    }

    // 设置可拖拽的视图
    public void setDraggableView(View view) {
        // Replacing the child also clears dragged, so the new child starts at FrameLayout's
        // default position.
        if (draggableView != null) {
            removeView(draggableView);
        }
        draggableView = view;
        dragged = false;
        addView(draggableView);
    }
}
