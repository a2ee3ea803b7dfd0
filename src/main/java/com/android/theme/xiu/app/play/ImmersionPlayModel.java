/*
 * Serves the play screen's data requests by turning each VideoApi call into one call on a remote
 * service and returning that Observable unchanged. Most queries go to WallpaperApi, and
 * collections and productions go to UserApi, both obtained from the repository manager on each
 * call. The two ring calls go to RingService through RingServiceManager instead. The class keeps
 * no state of its own and nothing here subscribes, so the caller decides when a request runs and
 * on which thread. Only saveCollect, deleteCollect and queryPageVideos change their target based
 * on stored configuration.
 */
package com.android.theme.xiu.app.play;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.DeleteProductionReq;
import com.android.theme.xiu.model.req.HotSpotVideoReq;
import com.android.theme.xiu.model.req.QueryCreatorProductionReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryMouldReq;
import com.android.theme.xiu.model.req.QueryTabVideoListReq;
import com.android.theme.xiu.model.req.QueryVideoByTagReq;
import com.android.theme.xiu.model.req.QueryVideoReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.req.QueryWallpaperRecommendReq;
import com.android.theme.xiu.model.req.RecommendVideoReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.req.VoteQueryVideoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.ProductionResp;
import com.android.theme.xiu.model.resp.QueryCreatorProductionResp;
import com.android.theme.xiu.model.resp.QueryMouldResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SameVideoResp;
import com.android.theme.xiu.model.resp.VideoResp;
import com.jess.arms.mvp.BaseModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.DeleteVrbtReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import app.account.AppConfig2;

import api.UserApi;
import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.util2.SpHelper;
import app.util2.StringUtils;

import app.video.VideoApi;

public class ImmersionPlayModel extends BaseModel implements VideoApi {
    /**
     * The repository manager passed here is the sole source of the WallpaperApi and UserApi
     * services used below; RingService calls bypass it.
     */
    public ImmersionPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Passes the tag request straight to WallpaperApi.byTag; like most queries below, it is a
     * one-call delegation with no mapping of request or response.
     */
    @Override
    public Observable<QueryVideoResp> queryVideoByTag(QueryVideoByTagReq videoByTagReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byTag(videoByTagReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hotspot queries map to queryVideosByHotspotId, with the request object passed through as
     * given.
     */
    @Override
    public Observable<QueryVideoResp> queryHotSpotVideos(HotSpotVideoReq hotSpotVideoReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryVideosByHotspotId(hotSpotVideoReq);
    }

    /**
     * queryBaseVideos and queryHotVideos reach two different recommend endpoints,
     * queryWpOriginalRecommend and queryOriginalRecommend, and take different request types, so
     * they are not interchangeable.
     */
    @Override
    public Observable<QueryVideoResp> queryBaseVideos(BaseQueryReq baseQueryReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWpOriginalRecommend(baseQueryReq);
    }

    /**
     * Channel, rank, topic, new, follow, live and city queries all take a VideoPageReq, but each
     * hits a separate WallpaperApi endpoint, so the same page request can return different lists
     * depending on the method called.
     */
    @Override
    public Observable<QueryVideoResp> queryChannelVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchRecommendVideoList(videoPageReq);
    }

    @Override
    public Observable<QueryMouldResp> queryMould(QueryMouldReq queryMouldReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryMouldList(queryMouldReq);
    }

    @Override
    public Observable<QueryVideoResp> queryRankVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchWp(videoPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryRecommendVideos(RecommendVideoReq recommendVideoReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byCategoryId(recommendVideoReq);
    }

    @Override
    public Observable<QueryVideoResp> queryTopicVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byCreator(videoPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryNewVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchMix(videoPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryHotVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryOriginalRecommend(videoPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterVideos(QueryHomeEnterListReq queryHomeEnterListReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHomeEnter(queryHomeEnterListReq);
    }

    /**
     * Chooses the endpoint by whether SpHelper holds a non-empty "mobile" value. With one, the
     * request goes to saveCollect; with none, whether missing or empty, it goes to savePreCollect.
     * The same request object is sent in both cases.
     */
    @Override
    public Observable<BaseResp> saveCollect(SaveCollectReq saveCollectReq) {
        if (StringUtils.isNotEmpty(SpHelper.getInstance().getString("mobile"))) {
            return this.mRepositoryManager.obtainRetrofitService(UserApi.class).saveCollect(saveCollectReq);
        }
        return this.mRepositoryManager.obtainRetrofitService(UserApi.class).savePreCollect(saveCollectReq);
    }

    @Override
    public Observable<QueryVideoResp> queryFollowVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byCompilationIdV2(videoPageReq);
    }

    /**
     * Goes through RingServiceManager rather than the repository manager, so its service instance
     * comes from that manager.
     */
    @Override
    public Observable<BaseRingResp> deleteVrbt(DeleteVrbtReq deleteVrbtReq) {
        return RingServiceManager.getInstance().getService(RingService.class).deleteVrbt(deleteVrbtReq);
    }

    /**
     * Mirrors saveCollect: a stored non-empty "mobile" selects deleteCollect, otherwise
     * deletePreCollect, so a save and its matching delete reach the same pair of endpoints for the
     * same stored value.
     */
    @Override
    public Observable<BaseResp> deleteCollect(DeleteCollectReq deleteCollectReq) {
        if (StringUtils.isNotEmpty(SpHelper.getInstance().getString("mobile"))) {
            return this.mRepositoryManager.obtainRetrofitService(UserApi.class).deleteCollect(deleteCollectReq);
        }
        return this.mRepositoryManager.obtainRetrofitService(UserApi.class).deletePreCollect(deleteCollectReq);
    }

    @Override
    public Observable<VideoResp> queryVideo(QueryVideoReq queryVideoReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byId(queryVideoReq);
    }

    @Override
    public Observable<QueryVideoResp> queryFestivalVideos(QueryFestivalPageReq festivalPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byFestivalColumnsId(festivalPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryVoteVideos(VoteQueryVideoReq voteQueryVideoReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byVoteItemId(voteQueryVideoReq);
    }

    /**
     * Category queries are served by WallpaperApi.querySimilarProduction and tag queries by
     * queryBatchWpContent, each with its BaseQueryReq passed through.
     */
    @Override
    public Observable<QueryVideoResp> queryCategoryVideos(BaseQueryReq baseQueryReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySimilarProduction(baseQueryReq);
    }

    @Override
    public Observable<BaseResp> deleteProduction(DeleteProductionReq deleteProductionReq) {
        return this.mRepositoryManager.obtainRetrofitService(UserApi.class).deleteUserProduction(deleteProductionReq);
    }

    /**
     * Album pages come from UserApi.queryCollectPage, so they are read from the user service, not
     * the wallpaper service.
     */
    @Override
    public Observable<QueryVideoResp> queryAlbumVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(UserApi.class).queryCollectPage(videoPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryTagVideos(BaseQueryReq baseQueryReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryBatchWpContent(baseQueryReq);
    }

    /**
     * When AppConfig2 reports a personalized type above 1, a fresh VideoPageReq is built from the
     * caller's page index and page size with that type and false, gets the caller's columns id,
     * and is sent to byColumnsNew. No other field of the caller's request is carried over. For any
     * other type the caller's request goes unchanged to byColumns. Example: type 2, page 3 and
     * size 20 give a new request (3, 20, 2, false), with the same columns id, sent to
     * byColumnsNew.
     */
    @Override
    public Observable<QueryVideoResp> queryPageVideos(VideoPageReq videoPageReq) {
        int resolvePersonalizedType = AppConfig2.getInstance().getPersonalizedType();
        if (resolvePersonalizedType > 1) {
            // The caller's request is left unmodified; only this copy carries the personalized
            // type.
            VideoPageReq req = new VideoPageReq(Integer.valueOf(videoPageReq.getPageIndex()), Integer.valueOf(videoPageReq.getPageSize()), resolvePersonalizedType, false);
            req.setColumnsId(videoPageReq.getColumnsId());
            return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byColumnsNew(req);
        }
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byColumns(videoPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryWallpaperRecommend(QueryWallpaperRecommendReq queryWallpaperRecommendReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byRecommendEnter(queryWallpaperRecommendReq);
    }

    /**
     * Productions come from UserApi.queryUserProductionNew, while creator productions below come
     * from WallpaperApi, so the two lists are served by different services.
     */
    @Override
    public Observable<ProductionResp> queryProductions(BaseQueryReq baseQueryReq) {
        return this.mRepositoryManager.obtainRetrofitService(UserApi.class).queryUserProductionNew(baseQueryReq);
    }

    @Override
    public Observable<QueryCreatorProductionResp> queryCreatorProductions(QueryCreatorProductionReq creatorProductionReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySameCreatorProduction(creatorProductionReq);
    }

    /**
     * Like deleteVrbt, uses RingService from RingServiceManager and returns that library's
     * response type rather than a QueryVideoResp.
     */
    @Override
    public Observable<QueryVideoListResp> querySettingVrbtList(BaseQueryRingReq baseQueryRingReq) {
        return RingServiceManager.getInstance().getService(RingService.class).querySettingVrbtList(baseQueryRingReq);
    }

    @Override
    public Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq pageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byWpColumnsV2(pageReq);
    }

    /**
     * Returns SameVideoResp, unlike the other page queries, so callers of querySameVideos handle a
     * different response shape.
     */
    @Override
    public Observable<SameVideoResp> querySameVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySameProduction(videoPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryLiveVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchVideos(videoPageReq);
    }

    @Override
    public Observable<QueryVideoResp> queryCityVideos(VideoPageReq videoPageReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byTagPage(videoPageReq);
    }

    /**
     * Tab lists use their own QueryTabVideoListReq, which goes unchanged to queryTabVideoList.
     */
    @Override
    public Observable<QueryVideoResp> queryTabVideos(QueryTabVideoListReq queryTabVideoListReq) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryTabVideoList(queryTabVideoListReq);
    }
}
