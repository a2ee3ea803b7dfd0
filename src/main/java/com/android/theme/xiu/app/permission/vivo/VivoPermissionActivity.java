package com.android.theme.xiu.app.permission.vivo;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.theme.xiu.app.permission.PermissionListActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import com.android.theme.xiu.R;

import app.injection.DaggerVivoPermissionComponent;
import app.item.PermissionEntity;
import app.permission.VivoPermissionView;

/**
 * vivo 权限设置: how vivo names the switches, then one row per permission with its state. Tapping a
 * row opens the system page that grants it; coming back shows the row's new state. The page is built
 * in code.
 */
public class VivoPermissionActivity extends PermissionListActivity<VivoPermissionPresenter> implements VivoPermissionView {

    private TextView mTvTip;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVivoPermissionComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    protected void load() {
        mTvTip = new TextView(this);
        mTvTip.setPadding(0, 0, 0, dp(16));
        mPresenter.loadPermissions(getString(R.string.tip_vivo_activate_permission_instructions));
    }

    @Override
    protected void refresh(int requestCode) {
        mPresenter.refreshPermission(requestCode);
    }

    @Override
    public void showPermissions(List<PermissionEntity> items) {
        showItems(items);
        mList.addView(mTvTip, 0);
    }

    @Override
    public void showPermissionItem(PermissionEntity item) {
        showItem(item);
    }

    @Override
    public void showTip(String msg) {
        mTvTip.setText(msg);
    }
}
