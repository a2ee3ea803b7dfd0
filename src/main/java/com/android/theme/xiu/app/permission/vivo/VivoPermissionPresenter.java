package com.android.theme.xiu.app.permission.vivo;

import com.android.theme.xiu.app.permission.PermissionListPresenter;

import java.util.List;

import app.item.PermissionEntity;
import app.permission.VivoPermissionDataSource;
import app.permission.VivoPermissionView;

/**
 * vivo 权限设置: a tip on how vivo names the switches, then the permissions with their state.
 */
public class VivoPermissionPresenter extends PermissionListPresenter<VivoPermissionDataSource, VivoPermissionView> {

    public VivoPermissionPresenter(VivoPermissionDataSource model, VivoPermissionView rootView) {
        super(model, rootView);
    }

    public void loadPermissions(String tip) {
        List<PermissionEntity> visible = visibleItems();
        mRootView.showTip(tip);
        mRootView.showPermissions(visible);
    }

    public void refreshPermission(int requestCode) {
        PermissionEntity item = itemOf(requestCode);
        if (item != null) {
            mRootView.showPermissionItem(item);
        }
    }
}
