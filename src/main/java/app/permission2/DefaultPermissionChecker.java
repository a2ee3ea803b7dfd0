/*
 * Default PermissionChecker implementation. Runtime-permission, overlay, float-window and boot
 * checks query the system, while the show-locked, background-popup and boot checks read flags
 * stored in SpHelper. Notification permission is always reported as not granted. The overlay,
 * float-window and boot checks return false for a null context before using it.
 */
package app.permission2;

import android.content.Context;
import android.os.Build;

import app.util2.SpHelper;

import com.yanzhenjie.permission.AndPermission;

public class DefaultPermissionChecker extends PermissionChecker {
    @Override
    public boolean isNotificationPermitted(Context context) {
        return false;
    }

    @Override
    public boolean hasRuntimePermissions(Context context) {
        // The permission set is chosen in order. The storage pair is used when
        // usesBackgroundRestriction holds. Otherwise, above API 26 the call-answering set is used,
        // and at 26 or lower the older phone-state set. For example, API 28 without background
        // restriction checks ANSWER_PHONE_CALLS, CALL_PHONE, READ_CALL_LOG and READ_CONTACTS.
        return PermissionGuideHelper.hasAllPermissions(context, PermissionGuideHelper.usesBackgroundRestriction() ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"} : Build.VERSION.SDK_INT > 26 ? new String[]{"android.permission.ANSWER_PHONE_CALLS", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS"} : new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.READ_CONTACTS"});
    }

    @Override
    public boolean isWindowOverlayAllowed(Context context) {
        if (context == null) {
            return false;
        }
        return SpecialPermissionUtil.isWindowOverlayAllowed(context);
    }

    @Override
    public boolean isShowLockedEnabled(Context context) {
        // Taken from a stored flag rather than the system; the context argument is not used.
        return SpHelper.getInstance().getBoolean("key_show_locked");
    }

    @Override
    public boolean isBackgroundPopupEnabled(Context context) {
        return SpHelper.getInstance().getBoolean("key_bg_pop");
    }

    @Override
    public boolean isBootCompleteEnabled(Context context) {
        if (context == null) {
            return false;
        }
        boolean bootComplete = SpHelper.getInstance().getBoolean("key_boot_complete", false);
        // Both conditions must hold: the manifest permission is granted and the stored flag is
        // set. The flag defaults to false when absent.
        return AndPermission.hasPermissions(context, "android.permission.RECEIVE_BOOT_COMPLETED") && bootComplete;
    }

    @Override
    public boolean hasFloatWindowPermission(Context context) {
        if (context == null) {
            return false;
        }
        return SpecialPermissionUtil.hasFloatWindowPermission(context);
    }
}
