/*
 * Model for the local-video screen. It holds a Gson and an Application set by
 * LocalVideoModelMembersInjector and drops both in onDestroy; it adds no data methods of its own.
 */
package com.android.theme.xiu.app.localfile.video;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import localvideo.LocalVideoModelContract;

import com.jess.arms.integration.IRepositoryManager;

public class LocalVideoModel extends BaseModel implements LocalVideoModelContract {
    Gson gson;
    Application application;


    public LocalVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
