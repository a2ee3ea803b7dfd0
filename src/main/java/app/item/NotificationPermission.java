package app.item;

import android.content.Intent;
import android.provider.Settings;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 通知使用权 (notification access): this app's listener switched on in the system's notification access page.
 */
public class NotificationPermission extends PermissionEntity {

    @Override
    public Intent getIntent() {
        return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    }

    @Override
    public boolean isOpened() {
        return AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
    }
}
