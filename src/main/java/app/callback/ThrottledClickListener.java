package app.callback;

import android.util.SparseBooleanArray;
import android.view.View;

/**
 * Drops clicks within intervalMillis (default 500 ms) of the last accepted one. With
 * filterByViewId, each non-zero view id fires only once for this listener's lifetime.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private final long intervalMillis;
    private final boolean filterByViewId;
    private final SparseBooleanArray clickedViewIds;

    public ThrottledClickListener() {
        this(500, false);
    }

    public ThrottledClickListener(long intervalMillis, boolean filterByViewId) {
        this.intervalMillis = intervalMillis;
        this.filterByViewId = filterByViewId;
        if (filterByViewId) {
            clickedViewIds = new SparseBooleanArray();
        } else {
            clickedViewIds = null;
        }
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so the window counts from the last
        // accepted click.
        if (currentTime - lastClickTime < intervalMillis) {
            return;
        }
        if (filterByViewId && clickedViewIds != null && v != null && v.getId() != 0) {
            synchronized (clickedViewIds) {
                if (clickedViewIds.get(v.getId())) {
                    return;
                }
                clickedViewIds.put(v.getId(), true);
            }
        }
        lastClickTime = System.currentTimeMillis();
        onThrottledClick(v);
    }
    protected abstract void onThrottledClick(View v);
}
