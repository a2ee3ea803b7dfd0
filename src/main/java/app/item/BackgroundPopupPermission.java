package app.item;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 后台弹出界面 (open windows from the background): a vendor ROM switch on this app's settings page.
 */
public class BackgroundPopupPermission extends AppDetailsPermission {

    @Override
    public boolean isOpened() {
        return AccessibilityEventDispatcher.getInstance().hasBackgroundPopupPermission();
    }
}
