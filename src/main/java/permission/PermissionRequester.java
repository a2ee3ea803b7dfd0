/*
 * Entry point for permission requests. request takes single permission names and requestGroups
 * takes arrays of them; both return a PermissionRequest. getCallbacks exposes a Starter.
 */
package permission;

import androidx.annotation.NonNull;

import permission.request.PermissionRequest;

import app.dispatch.starter.Starter;

public interface PermissionRequester {

    /**
     * 请求权限
     */
    PermissionRequest request(@NonNull String... permissions);

    /**
     * 请求权限组
     */
    PermissionRequest requestGroups(@NonNull String[]... permissionGroups);

    /**
     * 权限回调
     */
    Starter getCallbacks();

}
