// Stand-in for the chanven pull-to-refresh library (com.chanven.lib.cptr.PtrFrameLayout), not served by any registry.
// A FrameLayout around a list: a pull down at the top calls the PtrHandler; reaching the end of an
// AbsListView calls the load-more listener while more pages remain. Written from the app's callers.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;

public class PtrFrameLayout extends FrameLayout {

    private PtrHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollPreLoadListener scrollPreLoadListener;
    private boolean loadMoreEnable;
    private boolean autoLoadMoreEnable;
    private boolean footerVisible;
    private boolean hasMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private AbsListView hookedList;
    private float downY;
    private final int touchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        hookList();
    }

    public void setOnScrollPreLoadListener(OnScrollPreLoadListener listener) {
        scrollPreLoadListener = listener;
        hookList();
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        autoLoadMoreEnable = enable;
    }

    public void setFooterVisibility(boolean visible) {
        footerVisible = visible;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    /** Ends a load-more; with hasMore false no further load-more is started. */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    /** Starts a refresh as if pulled: the list goes back to its top and the handler is called. */
    public void autoRefresh() {
        View content = getContentView();
        if (content instanceof AbsListView) {
            ((AbsListView) content).setSelection(0);
        } else if (content != null) {
            content.scrollTo(0, 0);
        }
        startRefresh();
    }

    /** As autoRefresh(); the header's scroll (atOnce or later) does not matter here. */
    public void autoRefresh(boolean atOnce) {
        autoRefresh();
    }

    private void startRefresh() {
        if (refreshing || ptrHandler == null) {
            return;
        }
        refreshing = true;
        hasMore = true;
        ptrHandler.onRefreshBegin(this);
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hookList();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        hookList();
    }

    private void hookList() {
        View content = getContentView();
        if (!(content instanceof AbsListView) || content == hookedList) {
            return;
        }
        hookedList = (AbsListView) content;
        hookedList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollPreLoadListener != null) {
                    scrollPreLoadListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    maybeLoadMore();
                }
            }
        });
    }

    private void maybeLoadMore() {
        if (!loadMoreEnable || !autoLoadMoreEnable || !hasMore || loadingMore || refreshing
                || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        loadMoreListener.onLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = getContentView();
            if (ev.getY() - downY > touchSlop && ptrHandler != null
                    && ptrHandler.checkCanDoRefresh(this, content, null)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                if (ev.getY() - downY > touchSlop * 4) {
                    startRefresh();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
