package app.item;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 锁屏显示 (show on lock screen): a vendor ROM switch on this app's settings page.
 */
public class LockScreenDisplayItem extends AppDetailsPermission {

    @Override
    public boolean isOpened() {
        return AccessibilityEventDispatcher.getInstance().hasLockScreenShowPermission();
    }
}
