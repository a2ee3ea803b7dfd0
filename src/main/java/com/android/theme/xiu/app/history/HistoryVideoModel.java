package com.android.theme.xiu.app.history;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import history.HistoryVideoRepository;

import lf.h_2;

/**
 * Holds no data of its own; gson and application are dropped in onDestroy.
 */
public class HistoryVideoModel extends BaseModel implements HistoryVideoRepository {
    Gson gson;
    Application application;

    public HistoryVideoModel(h_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
