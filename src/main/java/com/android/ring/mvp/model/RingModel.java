package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.RingListModel;

/**
 * 铃声列表页的 model. The page loads its data through RingService itself, so the contract adds nothing
 * here; gson and application are set by RingModelInjector after construction.
 */
public class RingModel extends BaseModel implements RingListModel {

    Gson gson;
    Application application;

    public RingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
