package com.android.theme.xiu.app.permission;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

import app.injection.PermissionComponent2;
import app.permission.di.PermissionModelView;

/**
 * 权限修复: one row per permission the app's features need, with its state. Tapping a row opens
 * the system page that grants it; coming back shows the row's new state. The page is built in code.
 */
public class PermissionActivity extends PermissionListActivity<PermissionPresenter> implements PermissionModelView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PermissionComponent2.builder()
                .appComponent(appComponent)
                .permissionModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected void load() {
        mPresenter.loadItems();
    }

    @Override
    protected void refresh(int requestCode) {
        mPresenter.refreshItem(requestCode);
    }
}
