package app.item;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.android.theme.xiu.app.GlobalApp;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 电池优化 (battery optimisation): this app exempted from it, asked with the system's request dialog.
 */
public class BatteryOptimizationItem extends PermissionEntity {

    @Override
    public Intent getIntent() {
        return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + GlobalApp.getContext().getPackageName()));
    }

    @Override
    public boolean isOpened() {
        return AccessibilityEventDispatcher.getInstance().isIgnoringBatteryOptimizations();
    }
}
