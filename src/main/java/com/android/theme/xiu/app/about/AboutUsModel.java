package com.android.theme.xiu.app.about;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import about.AboutUsDataSource;

/**
 * 关于我们
 */
public class AboutUsModel extends BaseModel implements AboutUsDataSource {
    Gson mGson;
    Application mApplication;

    public AboutUsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
}
