/*
 * Gives the presenter its network source: each queryVideoList call gets the WallpaperApi Retrofit
 * service from the repository manager and returns its observable for the request. Threading,
 * subscription and error handling are left to the caller.
 */
package com.android.theme.xiu.app.wallpaper.ldx;

import com.android.theme.xiu.model.req.QueryTabVideoListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.wallpaper.videoshow.VideoShowModelContract;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * VideoShow Model类
 */
public class VideoShowModel extends BaseModel implements VideoShowModelContract {

    public VideoShowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideoList(QueryTabVideoListReq request) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryTabVideoList(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
