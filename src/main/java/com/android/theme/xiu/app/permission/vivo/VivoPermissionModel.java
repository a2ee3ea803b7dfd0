package com.android.theme.xiu.app.permission.vivo;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.permission.VivoPermissionDataSource;

/**
 * vivo 权限设置: the permission states are read from the system, nothing from the server.
 */
public class VivoPermissionModel extends BaseModel implements VivoPermissionDataSource {
    Gson mGson;
    Application mApplication;

    public VivoPermissionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
