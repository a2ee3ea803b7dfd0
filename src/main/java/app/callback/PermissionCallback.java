package app.callback;

import java.util.List;

/**
 * 权限回调接口
 */
public interface PermissionCallback {
    /**
     * 权限被拒绝时的回调
     * @param deniedPermissions 被拒绝的权限列表
     * @param grantResult 授权结果
     */
    void onDeny(List<String> deniedPermissions, int grantResult);

    /**
     * Called when the permission prompt closes, apart from any denial.
     */
    void onDismiss();
}
