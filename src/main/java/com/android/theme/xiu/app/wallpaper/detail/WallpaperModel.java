/*
 * Supplies the three video list queries of WallpaperService2 by obtaining the Retrofit-backed
 * WallpaperApi from the repository manager and returning its observable unchanged. Each method
 * maps one request type to one endpoint method; no threading, caching or error handling is added
 * here, so callers pick schedulers and subscribe.
 */
package com.android.theme.xiu.app.wallpaper.detail;

import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryRecommendVideoReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import wallpaper.WallpaperService2;

public class WallpaperModel extends BaseModel implements WallpaperService2 {

    public WallpaperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryRecommendVideos(QueryRecommendVideoReq request) {
        // The Observable is returned as is; the presenter adds schedulers and lifecycle binding
        // when it subscribes.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byCategoryIdV3(request);
    }

    @Override
    public Observable<QueryVideoResp> queryFestivalVideos(QueryFestivalPageReq request) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byFestivalColumnsId(request);
    }

    @Override
    public Observable<QueryVideoResp> queryWallpaperVideos(QueryWallpaperPageReq request) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byWpColumnsV2(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
