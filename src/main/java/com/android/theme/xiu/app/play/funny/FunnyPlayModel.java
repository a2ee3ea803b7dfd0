/*
 * Supplies the play screens' data as a PlayRepository. Each query passes its request straight to
 * one endpoint and returns that Observable untouched. Nothing is subscribed here, so no request
 * starts until a caller subscribes. Most methods go through the repository manager's WallpaperApi
 * service. queryVrbtList instead uses the RingService from RingServiceManager and returns
 * QueryVideoListResp rather than QueryVideoResp.
 */
package com.android.theme.xiu.app.play.funny;

import api.WallpaperApi;
import app.play.PlayRepository;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryAvatarPageReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import io.reactivex.Observable;

public class FunnyPlayModel extends BaseModel implements PlayRepository {
    public FunnyPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Avatar pages map to the byAvatarColumns endpoint.
     */
    @Override
    public Observable<QueryVideoResp> queryAvatarPage(QueryAvatarPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .byAvatarColumns(req);
    }

    /**
     * Funny videos map to the queryDyNicknameList endpoint and take the generic BaseQueryReq.
     */
    @Override
    public Observable<QueryVideoResp> queryFunnyVideos(BaseQueryReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryDyNicknameList(req);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .byHomeEnter(req);
    }

    /**
     * Festival pages map to byFestivalColumnsId. Amuse lists map to byAmuseId, and wallpaper pages
     * to byWpColumnsV2.
     */
    @Override
    public Observable<QueryVideoResp> queryFestivalPage(QueryFestivalPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .byFestivalColumnsId(req);
    }

    @Override
    public Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .byAmuseId(req);
    }

    @Override
    public Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .byWpColumnsV2(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoListResp> queryVrbtList(BaseQueryRingReq req) {
        // Bypasses mRepositoryManager entirely, so this call depends on the RingServiceManager
        // singleton having a RingService available.
        return RingServiceManager.getInstance().getService(RingService.class).queryVrbtList(req);
    }

    @Override
    public Observable<QueryVideoResp> queryRecommendVideos(BaseQueryReq req) {
        // Uses the same BaseQueryReq type as queryFunnyVideos but a different endpoint,
        // queryTimeWpList, so callers choose the list by the method they call.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryTimeWpList(req);
    }
}
