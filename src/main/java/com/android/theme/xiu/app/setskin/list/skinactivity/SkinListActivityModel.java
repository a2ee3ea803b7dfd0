/*
 * Gets the skin column list by asking the repository manager for the Retrofit WallpaperApi service
 * and returning its querySkinColumnsList Observable for the presenter to run.
 */
package com.android.theme.xiu.app.setskin.list.skinactivity;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SkinColumnListResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import skinlist.SkinListModel2;

public class SkinListActivityModel extends BaseModel implements SkinListModel2 {

    public SkinListActivityModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<SkinColumnListResp> fetchSkinColumns(BaseReq req) {
        return mRepositoryManager
                .obtainRetrofitService(WallpaperApi.class)
                .querySkinColumnsList(req);
    }
}
