package app.permission2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Opens MIUI's own permission editor for this app (where the floating window and other special
 * permissions are switched on); where that page is missing, the app's details page instead. The
 * result comes back to the caller with requestCode.
 */
public final class VendorSettingsLauncher {

    private static final String MIUI_PERMISSION_EDITOR = "miui.intent.action.APP_PERM_EDITOR";

    private VendorSettingsLauncher() {
    }

    public static void openPermissionSettingsActivity(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivityForResult(editorIntent(activity), requestCode);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(detailsIntent(activity), requestCode);
        }
    }

    public static void openPermissionSettingsFragment(Fragment fragment, int requestCode) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        try {
            fragment.startActivityForResult(editorIntent(fragment.getContext()), requestCode);
        } catch (ActivityNotFoundException e) {
            fragment.startActivityForResult(detailsIntent(fragment.getContext()), requestCode);
        }
    }

    private static Intent editorIntent(Context context) {
        Intent intent = new Intent(MIUI_PERMISSION_EDITOR);
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        return intent;
    }

    private static Intent detailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
