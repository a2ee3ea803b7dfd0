/*
 * Model for the video-setting screen. It holds a Gson instance and the Application, which are
 * injected from outside, and drops both in onDestroy after the base cleanup runs.
 */
package com.android.theme.xiu.app.setcallvideo;

import android.app.Application;

import app.setcallvideo.di.VideoSetModelContract;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

public class VideoSetModel extends BaseModel implements VideoSetModelContract{

    Gson gson;
    Application application;

    public VideoSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared so that the model keeps neither the Gson instance nor the
        // Application after it is destroyed.
        this.gson = null;
        this.application = null;
    }
}
