package accessibility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseIntArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util2.ToastUtils;

/**
 * Asks for the contacts permission and waits for the answer. Code 2 asks to read contacts, code 4
 * to write them (any other code asks for both). The first call shows the system request; each call
 * then either ends the wait (granted, or waited long enough) with Callback.cancel, or asks to be
 * called again shortly with Callback.schedule. The request code doubles as the caller's message id.
 */
public final class PermissionRequester {

    public interface Callback {
        /** Stop calling again for this request. */
        void cancel(int requestCode);

        /** Call request again for this code a little later. */
        void schedule(int requestCode);
    }

    /** About 30 s of checks at the caller's pace (200 ms). */
    private static final int MAX_CHECKS = 150;

    private static final SparseIntArray checks = new SparseIntArray();

    private PermissionRequester() {
    }

    public static void request(Activity activity, int requestCode, Callback callback) {
        requestWithName(activity, requestCode, 0, callback);
    }

    /**
     * As request; nameResId names the permission in a hint shown with the first request.
     */
    public static void requestWithName(Activity activity, int requestCode, int nameResId, Callback callback) {
        if (callback == null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            checks.delete(requestCode);
            callback.cancel(requestCode);
            return;
        }
        String[] permissions = permissionsFor(requestCode);
        if (isGranted(activity, permissions)) {
            checks.delete(requestCode);
            callback.cancel(requestCode);
            return;
        }
        int count = checks.get(requestCode, 0);
        if (count == 0) {
            if (nameResId != 0) {
                ToastUtils.getInstance().show(nameResId);
            }
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        if (count >= MAX_CHECKS) {
            checks.delete(requestCode);
            callback.cancel(requestCode);
            return;
        }
        checks.put(requestCode, count + 1);
        callback.schedule(requestCode);
    }

    private static String[] permissionsFor(int requestCode) {
        switch (requestCode) {
            case 2:
                return new String[]{Manifest.permission.READ_CONTACTS};
            case 4:
                return new String[]{Manifest.permission.WRITE_CONTACTS};
            default:
                return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        }
    }

    private static boolean isGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
