/*
 * PermissionHost for a plain Context that is not an Activity. It can start activities only in a
 * new task and cannot start them for a result. The rationale check reaches the package manager's
 * runtime class through reflection, and any failure counts as false.
 */
package permission2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class ContextHost extends PermissionHost {

    private Context context;

    public ContextHost(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startIntent(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. Note
        // that the flag is added to the caller's Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        // No activity exists here to receive a result, so flows that need one must use
        // ActivityHost or FragmentHost instead.
        throw new UnsupportedOperationException("Unsupported operation.");
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PackageManager pkgManager = context.getPackageManager();
        Class clazz = pkgManager.getClass();
        // Looked up by reflection on the package manager's runtime class; any failure means false
        try {
            Method method = clazz.getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            // A null result would fail when unboxed, but that error is caught below and also
            // yields false.
            return (Boolean) method.invoke(pkgManager, permission);
        } catch (Exception e) {
            return false;
        }
    }
}
