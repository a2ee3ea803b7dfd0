// Stand-in for AndPermission (com.yanzhenjie.permission.runtime.RuntimeOption), not served by any registry.
package com.yanzhenjie.permission.runtime;

public interface RuntimeOption {
    PermissionRequest permission(String... permissions);

    PermissionRequest permission(String[]... groups);

    SettingRequest setting();
}
