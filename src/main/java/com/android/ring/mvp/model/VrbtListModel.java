package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.VideoListModel2;

/**
 * 视频彩铃列表页的 model. The page loads its data through RingService itself, so the contract adds nothing
 * here; gson and application are set by VrbtListModelInjector after construction.
 */
public class VrbtListModel extends BaseModel implements VideoListModel2 {

    Gson gson;
    Application application;

    public VrbtListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
