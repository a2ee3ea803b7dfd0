package app.item;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;

/**
 * 无障碍 (accessibility): this app's accessibility service switched on in the system's accessibility
 * settings.
 */
public class AccessibilityPermission extends PermissionEntity {

    private int guideTitleResId;

    @Override
    public Intent getIntent() {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    @Override
    public boolean isOpened() {
        return isServiceEnabled(GlobalApp.getContext());
    }

    /**
     * Whether one of this app's accessibility services is on.
     */
    static boolean isServiceEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
                return false;
            }
        } catch (SecurityException e) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        String prefix = context.getPackageName() + "/";
        for (String service : services.split(":")) {
            if (service.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public void setGuideTitleResId(int guideTitleResId) {
        this.guideTitleResId = guideTitleResId;
    }

    @Override
    public Intent getGuideIntent() {
        Intent intent = super.getGuideIntent();
        if (guideTitleResId != 0) {
            intent.putExtra("guide_title_res", guideTitleResId);
        }
        return intent;
    }

    /**
     * The guide shown over the settings page.
     */
    public Intent getTitle() {
        return getGuideIntent();
    }
}
