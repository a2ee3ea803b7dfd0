package com.android.theme.xiu.app.localfile.videoselect;

import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import videoselect.VideoSelectModelContract;

/**
 * Holds no state of its own and only hands the repository manager to BaseModel.
 */
public class SelectVideoModel extends BaseModel implements VideoSelectModelContract {

    public SelectVideoModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
