// Stand-in for AndPermission (com.yanzhenjie.permission.runtime.PermissionRequest), not served by any registry.
// Asks Android for the permissions: granted ones go to onGranted at once; missing ones are requested
// from the user through a headless fragment of the hosting FragmentActivity. Without such an
// activity the missing permissions are reported through onDenied.
package com.yanzhenjie.permission.runtime;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yanzhenjie.permission.Action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PermissionRequest {

    private static final String FRAGMENT_TAG = "com.yanzhenjie.permission.request";

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    PermissionRequest(Context context, Fragment fragment, List<String> permissions) {
        this.context = context;
        this.fragment = fragment;
        this.permissions = permissions;
    }

    public PermissionRequest onGranted(Action<List<String>> action) {
        granted = action;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> action) {
        denied = action;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(missing);
            return;
        }
        FragmentManager manager = null;
        if (fragment != null && fragment.isAdded()) {
            manager = fragment.getChildFragmentManager();
        } else {
            FragmentActivity activity = findActivity(context);
            if (activity != null && !activity.isFinishing()) {
                manager = activity.getSupportFragmentManager();
            }
        }
        if (manager == null || manager.isStateSaved()) {
            deliver(missing);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.request = this;
        request.asked = missing.toArray(new String[0]);
        manager.beginTransaction().add(request, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Calls onGranted when nothing is missing, else onDenied with the permissions still missing. */
    void deliver(List<String> stillMissing) {
        if (stillMissing.isEmpty()) {
            if (granted != null) {
                granted.onAction(new ArrayList<>(permissions));
            }
        } else if (denied != null) {
            denied.onAction(stillMissing);
        }
    }

    static List<String> flatten(String[]... groups) {
        Set<String> all = new LinkedHashSet<>();
        if (groups != null) {
            for (String[] group : groups) {
                if (group != null) {
                    all.addAll(Arrays.asList(group));
                }
            }
        }
        return new ArrayList<>(all);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks the system once, hands the answer to the request and removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;
        String[] asked;
        private static final int CODE = 0x4150;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null || asked == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != CODE || request == null) {
                return;
            }
            List<String> stillMissing = new ArrayList<>();
            for (String permission : asked) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    stillMissing.add(permission);
                }
            }
            PermissionRequest done = request;
            request = null;
            new Handler(Looper.getMainLooper()).post(() -> done.deliver(stillMissing));
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
