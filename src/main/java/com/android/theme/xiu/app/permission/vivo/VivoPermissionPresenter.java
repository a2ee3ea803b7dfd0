package com.android.theme.xiu.app.permission.vivo;

import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.item.PermissionEntity;
import app.permission.VivoPermissionDataSource;
import app.permission.VivoPermissionView;
import app.permission2.AndroidPermissionGuide;
import app.permission2.PermissionGuideBase;

/**
 * vivo 权限设置: a tip on how vivo names the switches, then the permissions with their state.
 */
public class VivoPermissionPresenter extends BasePresenter<VivoPermissionDataSource, VivoPermissionView> {

    private PermissionGuideBase guide;

    public VivoPermissionPresenter(VivoPermissionDataSource model, VivoPermissionView rootView) {
        super(model, rootView);
    }

    public void loadPermissions(String tip) {
        if (guide == null) {
            guide = new AndroidPermissionGuide();
        }
        guide.refreshItems();
        List<PermissionEntity> visible = new ArrayList<>();
        for (PermissionEntity item : guide.getItems()) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        mRootView.showTip(tip);
        mRootView.showPermissions(visible);
    }

    public void refreshPermission(int requestCode) {
        if (guide == null) {
            return;
        }
        for (PermissionEntity item : guide.getItems()) {
            if (item.getRequestCode() == requestCode) {
                mRootView.showPermissionItem(item);
                return;
            }
        }
    }
}
