/*
 * Model layer that turns request objects into Observables for the presenter. Every wallpaper query
 * obtains the Retrofit WallpaperApi service from the repository manager, while the video-ringtone
 * query goes through RingServiceManager and returns a different response type. Nothing is
 * subscribed here, so a request runs only when the caller subscribes.
 */
package com.android.theme.xiu.app.wallpaper.recommend;

import android.app.Application;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.RankReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import api.WallpaperApi;

import app.wallpaper2.WallpaperFunnyModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class WallpaperFunnyListModel extends BaseModel implements WallpaperFunnyModel {

    /**
     * Filled through WallpaperFunnyListModel_MembersInjector after construction and cleared in
     * onDestroy; no query method reads either field.
     */
    Gson gson;
    Application application;

    public WallpaperFunnyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryRank(RankReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byFunctionRankId(req);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHomeEnter(req);
    }

    @Override
    public Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byAmuseId(req);
    }

    @Override
    public Observable<QueryVideoResp> queryFunnyList(BaseQueryReq req) {
        // The funny list is served by the similar-production endpoint.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySimilarProduction(req);
    }

    @Override
    public Observable<QueryVideoResp> queryRecommendList(BaseQueryReq req) {
        // The recommend list is served by the batch content endpoint.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryBatchWpContent(req);
    }

    @Override
    public Observable<QueryVideoResp> queryNewList(BaseQueryReq req) {
        // The new list is served by the time-wallpaper endpoint.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryTimeWpList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected fields after the base cleanup drops the model's hold on the
        // Application and Gson.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<QueryVideoListResp> queryVrbtList(BaseQueryRingReq req) {
        // Unlike the other queries, this one uses the ring service's own manager and returns
        // QueryVideoListResp.
        return RingServiceManager.getInstance().getService(RingService.class).queryVrbtList(req);
    }
}
