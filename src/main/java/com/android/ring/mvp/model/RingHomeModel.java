package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.RingDetailModel;

/**
 * 铃声首页页的 model. The page loads its data through RingService itself, so the contract adds nothing
 * here; gson and application are set by RingHomeModelInjector after construction.
 */
public class RingHomeModel extends BaseModel implements RingDetailModel {

    Gson gson;
    Application application;

    public RingHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
