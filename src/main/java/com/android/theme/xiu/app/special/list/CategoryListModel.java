/*
 * Fetches one page of a compilation's videos by calling byCompilationIdV2 on the WallpaperApi
 * Retrofit service obtained from the repository manager. The presenter adds the threading and
 * lifecycle binding to the returned stream.
 */
package com.android.theme.xiu.app.special.list;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import app.special.di.VideoListModel2;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 分类列表页
 */
public class CategoryListModel extends BaseModel implements VideoListModel2 {

    public CategoryListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(VideoPageReq pageReq) {
        // The service is looked up again on each call, and the request object is passed through
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byCompilationIdV2(pageReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
