package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.SearchKeywordModel;

/**
 * 铃声搜索页的 model. The page loads its data through RingService itself, so the contract adds nothing
 * here; gson and application are set by RingSearchModelInjector after construction.
 */
public class RingSearchModel extends BaseModel implements SearchKeywordModel {

    Gson gson;
    Application application;

    public RingSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
