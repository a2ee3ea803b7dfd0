/*
 * Model for the mine screen, built on a repository manager. Its Gson and Application fields are
 * set after construction by MineModel_MembersInjector and are released in onDestroy.
 */
package com.android.theme.xiu.app.mine;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;
import mine.di.MineModel2;

public class MineModel extends BaseModel implements MineModel2 {

    Gson gson;
    Application application;


    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    /**
     * The base cleanup runs first; the two injected references are then dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        this.gson = null;
        this.application = null;
    }
}
