package app.permission2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.provider.Settings;

/**
 * Checks of the "draw over other apps" (floating window) permission.
 */
public final class SpecialPermissionUtil {

    private SpecialPermissionUtil() {
    }

    /**
     * What the system settings say about drawing over other apps.
     */
    public static boolean isWindowOverlayAllowed(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }

    /**
     * Also asks AppOps, which some vendor systems (MIUI) update while canDrawOverlays still
     * answers the old value.
     */
    public static boolean hasFloatWindowPermission(Context context) {
        if (context == null) {
            return false;
        }
        if (Settings.canDrawOverlays(context)) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        try {
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(),
                    context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
