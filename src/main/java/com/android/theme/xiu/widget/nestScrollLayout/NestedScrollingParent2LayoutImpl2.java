package com.android.theme.xiu.widget.nestScrollLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * A vertical layout whose header scrolls away before its list does: an upward scroll of the
 * nested list first moves this layout up until the header is gone, and a downward scroll brings
 * the header back once the list is at its top. The listener hears how far the header is hidden,
 * from 0 (shown) to 1 (gone).
 */
public class NestedScrollingParent2LayoutImpl2 extends LinearLayout implements NestedScrollingParent2 {

    public interface OnScrollListener {
        void onScroll(float alpha);
    }

    private final NestedScrollingParentHelper helper = new NestedScrollingParentHelper(this);
    private View headerView;
    private OnScrollListener onScrollListener;

    public NestedScrollingParent2LayoutImpl2(Context context) {
        this(context, null);
    }

    public NestedScrollingParent2LayoutImpl2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private int getHeaderHeight() {
        return headerView == null ? 0 : headerView.getHeight();
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = getHeaderHeight();
        int clamped = Math.max(0, Math.min(y, max));
        super.scrollTo(x, clamped);
        if (onScrollListener != null) {
            onScrollListener.onScroll(max == 0 ? 0f : (float) clamped / max);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        helper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        helper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int scrollY = getScrollY();
        boolean hideHeader = dy > 0 && scrollY < getHeaderHeight();
        boolean showHeader = dy < 0 && scrollY > 0 && !target.canScrollVertically(-1);
        if (hideHeader || showHeader) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }
}
