package com.android.theme.xiu.app.permission;

import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.item.PermissionEntity;
import app.permission.di.PermissionModelView;
import app.permission.di.PermissionView;
import app.permission2.AndroidPermissionGuide;
import app.permission2.PermissionGuideBase;

/**
 * 权限修复: the permissions this phone needs for the app's features, each with its state.
 */
public class PermissionPresenter extends BasePresenter<PermissionView, PermissionModelView> {

    private PermissionGuideBase guide;

    public PermissionPresenter(PermissionView model, PermissionModelView rootView) {
        super(model, rootView);
    }

    /**
     * Shows the visible items of the phone's permission guide.
     */
    public void loadItems() {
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
        mRootView.showItems(visible);
    }

    /**
     * After the system page for requestCode closes: shows that item again with its new state.
     */
    public void refreshItem(int requestCode) {
        if (guide == null) {
            return;
        }
        for (PermissionEntity item : guide.getItems()) {
            if (item.getRequestCode() == requestCode) {
                mRootView.showItem(item);
                return;
            }
        }
    }
}
