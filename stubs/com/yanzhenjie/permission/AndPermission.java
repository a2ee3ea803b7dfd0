// Stand-in for AndPermission (com.yanzhenjie.permission.AndPermission), not served by any registry.
// with(..).runtime().permission(..).onGranted(..).onDenied(..).start() asks Android for runtime permissions;
// the static checks read the current grant state.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.option.Option;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.RequestFactory;
import com.yanzhenjie.permission.runtime.RuntimeOption;
import com.yanzhenjie.permission.runtime.SettingRequest;

import java.util.List;

public final class AndPermission {

    private AndPermission() {
    }

    public static Option with(Context context) {
        return () -> new Runtime(context, null);
    }

    public static Option with(Fragment fragment) {
        return () -> new Runtime(fragment.requireContext(), fragment);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (group != null && !hasPermissions(context, group)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the denied permissions can no longer be asked for (the user chose "don't ask
     * again"), so only the settings page can grant it. Without an activity this cannot be told: false.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Context context, String... deniedPermissions) {
        return hasAlwaysDeniedPermission(context, java.util.Arrays.asList(deniedPermissions));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static final class Runtime implements RuntimeOption {
        private final Context context;
        private final Fragment fragment;

        Runtime(Context context, Fragment fragment) {
            this.context = context;
            this.fragment = fragment;
        }

        @Override
        public PermissionRequest permission(String... permissions) {
            return RequestFactory.create(context, fragment, new String[][]{permissions});
        }

        @Override
        public PermissionRequest permission(String[]... groups) {
            return RequestFactory.create(context, fragment, groups);
        }

        @Override
        public SettingRequest setting() {
            return requestCode -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode);
                    return;
                }
                Activity activity = findActivity(context);
                if (activity != null) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            };
        }
    }
}
