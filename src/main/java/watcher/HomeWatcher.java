package watcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a screen when the user presses Home, long-presses it, or opens the recent apps, from the
 * system's "close system dialogs" broadcast. Watching runs between startWatch and stopWatch.
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void home();

        void recent();

        void longHome();
    }

    static final String KEY_REASON = "reason";

    private final Context context;
    private OnHomePressedListener listener;
    private BroadcastReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                dispatch(intent.getStringExtra(KEY_REASON));
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    void dispatch(String reason) {
        if (listener == null || reason == null) {
            return;
        }
        if ("homekey".equals(reason)) {
            listener.home();
        } else if ("recentapps".equals(reason)) {
            listener.recent();
        } else if ("assist".equals(reason)) {
            listener.longHome();
        }
    }
}
