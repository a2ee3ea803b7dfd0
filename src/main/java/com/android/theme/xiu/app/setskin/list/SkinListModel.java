/*
 * Turns a QueryHomeEnterListReq into a WallpaperApi byHomeEnter call from the repository manager.
 * It returns the Observable without subscribing, so the presenter chooses threads, lifecycle
 * binding and error handling.
 */
package com.android.theme.xiu.app.setskin.list;

import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import contract.SkinListModelContract;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class SkinListModel extends BaseModel implements SkinListModelContract {

    public SkinListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(QueryHomeEnterListReq params) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHomeEnter(params);
    }
}
