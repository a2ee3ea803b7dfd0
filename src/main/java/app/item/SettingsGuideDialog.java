package app.item;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.android.theme.xiu.app.GlobalApp;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 桌面快捷方式 (desktop shortcuts): allowed on this app's settings page where the ROM asks for it.
 */
public class SettingsGuideDialog extends PermissionEntity {

    @Override
    public Intent getIntent() {
        return appDetails();
    }

    @Override
    public boolean isOpened() {
        return AccessibilityEventDispatcher.getInstance().hasShortcutPermission();
    }

    private static Intent appDetails() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
        return intent;
    }
}
