/*
 * Supplies the three network queries the wallpaper main screen uses. Each method gets the
 * WallpaperApi Retrofit service from the repository manager and returns that call's Observable
 * unchanged. Nothing is sent until a caller subscribes, and threading and error handling are left
 * to that caller.
 */
package com.android.theme.xiu.app.wallpaper.main;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.req.QueryHotColumnsReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BaseModel;

import wallpapermain.WallpaperMainModel2;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class WallpaperMainModel extends BaseModel implements WallpaperMainModel2 {

    /**
     * The manager passed here is the mRepositoryManager from which every query method obtains its
     * service.
     */
    public WallpaperMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryHotColumns(QueryHotColumnsReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHotColumnsId(req);
    }

    @Override
    public Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryHomeEnterList(req);
    }

    @Override
    public Observable<SearchWordsResp> doQuerySearchWords(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySearchRecommendKeywords(baseReq);
    }

    @Override
    public void onDestroy() {
        // Adds no cleanup beyond the base model's own onDestroy.
        super.onDestroy();
    }
}
