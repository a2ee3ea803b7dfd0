package com.android.theme.xiu.app.permission;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.permission.di.PermissionView;

/**
 * 权限修复: the permission states are read from the system, nothing from the server.
 */
public class PermissionModel extends BaseModel implements PermissionView {
    Gson mGson;
    Application mApplication;

    public PermissionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
