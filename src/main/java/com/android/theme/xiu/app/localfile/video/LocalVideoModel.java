package com.android.theme.xiu.app.localfile.video;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import localvideo.LocalVideoModelContract;

import lf.h_2;

/**
 * Holds the injected Gson and Application and releases both in onDestroy.
 */
public class LocalVideoModel extends BaseModel implements LocalVideoModelContract {
    Gson gson;
    Application application;


    public LocalVideoModel(h_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
