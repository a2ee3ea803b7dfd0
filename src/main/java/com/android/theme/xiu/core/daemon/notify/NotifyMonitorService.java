package com.android.theme.xiu.core.daemon.notify;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import util.Logger;

/**
 * The app's notification listener. Once the user grants notification access the system keeps it
 * bound, which keeps the app's process alive for the call show and the live wallpaper;
 * NotifyListenerHelper restarts it when the binding is lost. The notifications themselves are not
 * read.
 */
public class NotifyMonitorService extends NotificationListenerService {

    private static final String TAG = "NotifyMonitorService";

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Logger.d(TAG, "listener connected");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        Logger.d(TAG, "listener disconnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
