package keepalive;

import android.content.Context;
import android.media.MediaPlayer;

import app.notification.NotifyListenerHelper;

/**
 * Keep-alive helpers used by the main page: the notification listener (NotifyMonitorService) is
 * rebound when the user has granted it access, and the silent player that keeps the process
 * alive in the background is stopped when the page no longer needs it.
 */
public class KeepAliveManager {

    private static final KeepAliveManager INSTANCE = new KeepAliveManager();

    private MediaPlayer silentPlayer;

    public static KeepAliveManager getInstance() {
        return INSTANCE;
    }

    /**
     * Toggles the listener component so the system binds it again; without notification access
     * there is nothing to rebind.
     */
    public void rebindNotifyMonitor(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (NotifyListenerHelper.isListenerPackageEnabled(context, context.getPackageName())) {
                NotifyListenerHelper.restartNotifyMonitor(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized void stopSilentPlayer(Context context) {
        if (silentPlayer == null) {
            return;
        }
        try {
            silentPlayer.stop();
        } catch (Throwable ignored) {
        }
        silentPlayer.release();
        silentPlayer = null;
    }
}
