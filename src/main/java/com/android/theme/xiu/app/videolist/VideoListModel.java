/*
 * Supplies the two remote queries of VideoListApi and returns their Observables without any
 * scheduling. The presenter subscribes to them on the io scheduler and observes on the main
 * thread. Creator productions go through a Retrofit WallpaperApi obtained from the repository
 * manager. The settings list comes from a RingService.
 */
package com.android.theme.xiu.app.videolist;

import api.WallpaperApi;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.model.req.QueryCreatorProductionReq;
import com.android.theme.xiu.model.resp.QueryCreatorProductionResp;
import com.jess.arms.mvp.BaseModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import videolist.VideoListApi;

public class VideoListModel extends BaseModel implements VideoListApi {

    public VideoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCreatorProductionResp> queryCreatorProduction(QueryCreatorProductionReq req) {
        // The WallpaperApi instance is obtained from mRepositoryManager on every call, and req is
        // passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .querySameCreatorProduction(req);
    }

    @Override
    public Observable<QueryVideoListResp> querySettingVrbtList(BaseQueryRingReq req) {
        // This service comes from the RingServiceManager singleton, not from mRepositoryManager.
        return RingServiceManager.getInstance().getService(RingService.class)
                .querySettingVrbtList(req);
    }

}
