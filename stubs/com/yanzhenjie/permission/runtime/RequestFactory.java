// Stand-in for AndPermission internals (com.yanzhenjie.permission.runtime), not served by any registry.
// Builds a PermissionRequest for AndPermission from the permission groups asked for.
package com.yanzhenjie.permission.runtime;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class RequestFactory {
    private RequestFactory() {
    }

    public static PermissionRequest create(Context context, Fragment fragment, String[][] groups) {
        return new PermissionRequest(context, fragment, PermissionRequest.flatten(groups));
    }
}
