package app.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.android.theme.xiu.app.GlobalApp;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 自启动 (auto start): a vendor ROM switch on this app's settings page (see
 * AccessibilityEventDispatcher.hasAutoStartPermission).
 */
public class LockScreenIntentBuilder extends PermissionEntity {

    private int secondaryDescResId;

    @Override
    public Intent getIntent() {
        Context context = GlobalApp.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    @Override
    public boolean isOpened() {
        return AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
    }

    public void setSecondaryDescResId(int resId) {
        this.secondaryDescResId = resId;
    }

    @Override
    public Intent getGuideIntent() {
        Intent intent = super.getGuideIntent();
        intent.putExtra("guide_desc_secondary_res", secondaryDescResId);
        return intent;
    }

    public Intent buildIntent() {
        return createSettingsIntent();
    }

    public Intent buildAutoStartIntent() {
        return createSettingsIntent();
    }

    public Intent buildIntentForActivity() {
        return getGuideIntent();
    }

    public Intent buildSettingIntent() {
        return getGuideIntent();
    }
}
