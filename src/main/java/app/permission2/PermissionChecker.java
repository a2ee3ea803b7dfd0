/*
 * Abstract permission checker. Subclasses supply the device-specific checks declared abstract. The
 * concrete methods here answer common checks through AndPermission, ContextCompat,
 * Settings.Secure, NotificationManagerCompat, AppOpsManager and a stored SpHelper flag. Every
 * result is computed on each call. The accessibility check is the only one that also writes stored
 * state.
 */
package app.permission2;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.permission.InCallShowAccessibilityService;

import util.Logger;
import app.util2.SpHelper;

import java.util.Set;

import com.yanzhenjie.permission.AndPermission;

import runtime.PermissionFormatter;

public abstract class PermissionChecker  {
    public abstract boolean isNotificationPermitted(Context context);

    public abstract boolean hasRuntimePermissions(Context context);

    public abstract boolean isWindowOverlayAllowed(Context context);

    public abstract boolean isShowLockedEnabled(Context context);

    public abstract boolean isBackgroundPopupEnabled(Context context);

    public abstract boolean isBootCompleteEnabled(Context context);

    public abstract boolean hasFloatWindowPermission( Context context);

    public  boolean hasOverlayPermission(Context context){
        // Delegates to AndPermission with the overlay permission group from PermissionFormatter.
        return AndPermission.hasPermissions(context, PermissionFormatter.Permissions.OVERLAY);
    }

    public  boolean hasContactsPermission(Context context){
        return AndPermission.hasPermissions(context, "android.permission.READ_CONTACTS");
    }


    /**
     * Ignores the context argument and checks against the application context from GlobalApp.
     */
    public  boolean hasPhoneStatePermission(Context context){
        return   ContextCompat.checkSelfPermission(GlobalApp.getContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * The first call after the stored first_open_accessibility flag is set returns false and
     * clears the flag, even if the service is enabled. After that, the global switch must equal 1
     * and this app's service class name must appear in the enabled-services list. getInt without a
     * default throws when the setting is absent. The catch then leaves enable false and skips the
     * flag step, so the flag stays set.
     */
    public   boolean isAccessibilityServiceEnabled(Context context) {
        boolean enable = false;
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled") == 1) {
                enable = true;
            }
            if (SpHelper.getInstance().getBoolean("first_open_accessibility", true)) {
                SpHelper.getInstance().put("first_open_accessibility", false);
                Logger.d("neil", " -> isAccessibilitySettingsEnabled 1 : " + false);
                return false;
            }

            if (enable) {
                String settingValue = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
                // A null setting counts as disabled. contains matches the class name anywhere in
                // the colon-separated list.
                enable = settingValue != null && settingValue.contains(InCallShowAccessibilityService.class.getName());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Logger.d("neil", " -> isAccessibilitySettingsEnabled 2 : " + enable);
        return enable;
    }

    public   boolean isNotificationListenerEnabled(Context context) {
        Set<String> pkgNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        // True only when this package is among the enabled notification listener packages.
        return pkgNames.contains(context.getPackageName());
    }

    public   boolean isShortcutEnabled(Context context) {
        // Only reads the stored flag, defaulting to false; the context is unused.
        return SpHelper.getInstance().getBoolean("key_short_cut", false);
    }

    public  boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so denied,
        // ignored or default modes all yield false.
        return appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
