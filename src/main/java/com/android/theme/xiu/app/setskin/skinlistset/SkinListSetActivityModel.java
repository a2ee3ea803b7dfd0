/*
 * Supplies the video-list data for this screen by getting a Retrofit WallpaperApi service from the
 * repository manager and returning its byHomeEnter call as an Observable. The request is passed
 * through unchanged, and no request is sent until something subscribes.
 */
package com.android.theme.xiu.app.setskin.skinlistset;

import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.skinlist.HomeEnterListModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class SkinListSetActivityModel extends BaseModel implements HomeEnterListModel {
    public SkinListSetActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .byHomeEnter(req);
    }


}
