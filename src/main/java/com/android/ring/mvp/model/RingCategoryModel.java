package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.RingCategoryModel2;

/**
 * 铃声分类页的 model. The page loads its data through RingService itself, so the contract adds nothing
 * here; gson and application are set by RingCategoryModelInjector after construction.
 */
public class RingCategoryModel extends BaseModel implements RingCategoryModel2 {

    Gson gson;
    Application application;

    public RingCategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
