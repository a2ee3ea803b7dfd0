package app.item;

import android.content.Intent;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 自启动 (auto start): a vendor ROM switch on this app's settings page (see
 * AccessibilityEventDispatcher.hasAutoStartPermission).
 */
public class LockScreenIntentBuilder extends AppDetailsPermission {

    private int secondaryDescResId;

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
