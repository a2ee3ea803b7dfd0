/*
 * Gives a ScrollView an elastic overscroll. Once the content sits at its top or bottom edge,
 * dragging further shifts the first child by a damped share of the finger's movement, and release
 * or cancel puts it back with an eased animation. Every event still reaches the normal ScrollView
 * handling afterwards. The child is taken in onFinishInflate, so it must come from XML inflation.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 仿IOS阻尼ScrollView
 */

public class DampScrollView extends ScrollView {

    private int lastY = 0;
    private int startY = 0;
    private int currentY = 0;
    private int deltaY = 0;
    /**
     * Child bounds at ACTION_DOWN; empty means there is no drag to restore.
     */
    private Rect originalRect = new Rect();
    private float offsetY;
    private View contentView;

    public DampScrollView(Context context) {
        super(context);
    }

    public DampScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            // 没有子View时不处理
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startY = (int) ev.getY();
                lastY = startY;
                originalRect.set(contentView.getLeft(), contentView.getTop(),
                        contentView.getRight(), contentView.getBottom());
                offsetY = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                currentY = (int) ev.getY();
                deltaY = currentY - lastY;
                lastY = currentY;

                // 检测是否需要开始执行动画效果
                boolean needMove = false;  // 是否需要开始执行动画
                // Pulling down at the top, or pushing up at the bottom, measured from the press
                // point rather than the last event.
                if ((!canScrollVertically(-1) && currentY - startY > 0)
                        || (!canScrollVertically(1) && currentY - startY < 0)) {
                    needMove = true;
                }

                if (needMove) {
                    float distance = currentY - startY;
                    if (distance < 0) {
                        distance *= -1;
                    }
                    float scrollHeight = getHeight();
                    float factor;
                    // factor falls from 1 to 0 as the drag distance nears the view height, and is
                    // fixed at 0.5 before the view has a height.
                    if (scrollHeight != 0)
                        factor = distance > scrollHeight ? 0 : (scrollHeight - distance) / scrollHeight;
                    else
                        factor = 0.5f;
                    if (currentY - startY < 0)
                        factor = 1 - factor;

                    // Stays between 0.25 and 0.5. With height 1000 and a 200 px pull down, factor
                    // is 0.8 and the scale 0.45, so a 10 px move shifts the child 4.5 px; a 200 px
                    // push up gives factor 0.2 and scale 0.3.
                    float scaleFator = (float) (0.25 + 0.25 * factor);
                    offsetY += deltaY * scaleFator;
                    contentView.layout(originalRect.left, (int) (originalRect.top + offsetY),
                            originalRect.right, (int) (originalRect.bottom + offsetY));
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // 松开后回弹
                if (!originalRect.isEmpty()) {
                    // 开启回弹动画
                    animateBack();
                    // animateBack runs first because it reads the child's displaced top; this
                    // layout call then puts the child back at its saved bounds at once.
                    contentView.layout(originalRect.left, originalRect.top,
                            originalRect.right, originalRect.bottom);

                }
                // Emptying originalRect means a release without a new press restores nothing;
                // offsetY is reset on the next ACTION_DOWN instead.
                startY = currentY = 0;
                originalRect.setEmpty();
                break;
            }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        // Only the first child is tracked; with no children contentView stays null and touches
        // pass straight through.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    private void animateBack() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(),
                originalRect.top);
        anim.setDuration(600);
        anim.setFillAfter(true);
        anim.setInterpolator(new EaseOutQuintInterpolator());
        contentView.setAnimation(anim);
    }


    private interface ScrollListener {
    }

    public void setScrollListener(ScrollListener scrollListener) {
    }

    public class EaseOutQuintInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Ease-out quint, 1 - (1 - t)^5: at t = 0.5 it already returns 0.96875, so most of the
            // movement happens early.
            float a = 1 - input;
            return 1 - a * a * a * a * a;
        }
    }
}
