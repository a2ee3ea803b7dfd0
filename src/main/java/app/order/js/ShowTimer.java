package app.order.js;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import util.Logger;

/**
 * Waits for the operator order page to show itself. When the time runs out and the page is still
 * not showing, the opening counts as failed.
 */
public class ShowTimer {

    /** Time the page gets after an order was asked for. */
    static final long START_TIMEOUT = 15000;

    private static final ShowTimer instance = new ShowTimer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onTimeout;
    private Activity activity;
    private int orderFrom;

    public static ShowTimer getInstance() {
        return instance;
    }

    private ShowTimer() {
    }

    public void start(Activity activity, int orderFrom) {
        this.activity = activity;
        this.orderFrom = orderFrom;
        schedule(START_TIMEOUT);
    }

    /** A new schedule replaces one still waiting. */
    public void schedule(long delayMillis) {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(timeout);
    }

    private void onTimeout() {
        Logger.debug("MOBILE_ORDER", "ShowTimer -> timeout, orderFrom: " + orderFrom + ", activity: " + activity);
        if (!ShowStateManager.getInstance().isShowing()) {
            MobileOrderManager.getInstance().handleFailure();
        }
    }
}
