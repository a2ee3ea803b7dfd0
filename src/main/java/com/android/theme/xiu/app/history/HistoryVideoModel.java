/*
 * Repository model for the history screen. Besides the repository manager given to the base class,
 * it holds gson and application fields, which onDestroy clears after the base cleanup.
 */
package com.android.theme.xiu.app.history;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import history.HistoryVideoRepository;

import com.jess.arms.integration.IRepositoryManager;

public class HistoryVideoModel extends BaseModel implements HistoryVideoRepository {
    Gson gson;
    Application application;

    public HistoryVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
