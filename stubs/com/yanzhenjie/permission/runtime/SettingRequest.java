// Stand-in for AndPermission (com.yanzhenjie.permission.runtime.setting.SettingRequest), not served by any registry.
package com.yanzhenjie.permission.runtime;

/**
 * Opens this app's page in the system settings, where the user can grant what was denied for good.
 */
public interface SettingRequest {
    /**
     * The result comes back to the activity (or fragment) under requestCode.
     */
    void start(int requestCode);
}
