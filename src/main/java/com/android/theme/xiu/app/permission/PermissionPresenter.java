package com.android.theme.xiu.app.permission;

import app.item.PermissionEntity;
import app.permission.di.PermissionModelView;
import app.permission.di.PermissionView;

/**
 * 权限修复: the permissions this phone needs for the app's features, each with its state.
 */
public class PermissionPresenter extends PermissionListPresenter<PermissionView, PermissionModelView> {

    public PermissionPresenter(PermissionView model, PermissionModelView rootView) {
        super(model, rootView);
    }

    /**
     * Shows the visible items of the phone's permission guide.
     */
    public void loadItems() {
        mRootView.showItems(visibleItems());
    }

    /**
     * After the system page for requestCode closes: shows that item again with its new state.
     */
    public void refreshItem(int requestCode) {
        PermissionEntity item = itemOf(requestCode);
        if (item != null) {
            mRootView.showItem(item);
        }
    }
}
