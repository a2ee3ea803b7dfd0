/*
 * View callbacks for a tip message, the full permission list, or a single permission item.
 */
package app.permission;

import com.jess.arms.mvp.IView;

import java.util.List;

import app.item.PermissionEntity;

public interface VivoPermissionView extends IView {
    void showTip(String msg);

    void showPermissions(List<PermissionEntity> permissions);
    void showPermissionItem(PermissionEntity permission);

}
