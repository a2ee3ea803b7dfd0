package app.item;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 桌面快捷方式 (desktop shortcuts): allowed on this app's settings page where the ROM asks for it.
 */
public class SettingsGuideDialog extends AppDetailsPermission {

    @Override
    public boolean isOpened() {
        return AccessibilityEventDispatcher.getInstance().hasShortcutPermission();
    }
}
