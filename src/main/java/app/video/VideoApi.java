/*
 * Declares the video-query model calls used by ImmersionPlayPresenterFactory, which hands an
 * instance to the presenter together with a VideoListView. Each method takes a request object and
 * returns an RxJava Observable of a response. Most lists come back as QueryVideoResp, so handling
 * code can be shared. Moulds, productions, creator productions, ringtone lists, ringtone deletion
 * and same-video queries each use their own response type, and collection and production changes
 * return BaseResp.
 */
package app.video;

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
import com.jess.arms.mvp.IModel;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.DeleteVrbtReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface VideoApi extends IModel {
    /**
     * Takes its own HotSpotVideoReq rather than the VideoPageReq used by most of the paged list
     * queries.
     */
    Observable<QueryVideoResp> queryHotSpotVideos(HotSpotVideoReq req);

    /**
     * One of several methods that share VideoPageReq and QueryVideoResp; their signatures differ
     * only by method name, so the same request object and response handling can serve any of them.
     */
    Observable<QueryVideoResp> queryAlbumVideos(VideoPageReq bodyReq);
    /**
     * 查询话题视频
     */
    Observable<QueryVideoResp> queryTopicVideos(VideoPageReq bodyReq);

    /**
     * 查询最新视频
     */
    Observable<QueryVideoResp> queryNewVideos(VideoPageReq bodyReq);

    /**
     * 查询最热视频
     */
    Observable<QueryVideoResp> queryHotVideos(VideoPageReq bodyReq);

    /**
     * 查询当前用户关注的博主视频
     */
    Observable<QueryVideoResp> queryFollowVideos(VideoPageReq bodyReq);

    /**
     * Uses a QueryHomeEnterListReq rather than a paged request, but the result is still
     * QueryVideoResp.
     */
    Observable<QueryVideoResp> queryHomeEnterVideos(QueryHomeEnterListReq bodyReq);

    /**
     * Returns QueryMouldResp, not a video list response.
     */
    Observable<QueryMouldResp> queryMould(QueryMouldReq bodyReq);

    /**
     * queryBaseVideos, queryCategoryVideos, queryTagVideos and queryProductions all take the
     * generic BaseQueryReq; of these, only queryProductions returns a different type.
     */
    Observable<QueryVideoResp> queryBaseVideos(BaseQueryReq bodyReq);

    Observable<QueryVideoResp> queryChannelVideos(VideoPageReq bodyReq);

    Observable<QueryVideoResp> queryRankVideos(VideoPageReq bodyReq);

    Observable<QueryVideoResp> queryRecommendVideos(RecommendVideoReq bodyReq);

    // 保存收藏
    Observable<BaseResp> saveCollect(SaveCollectReq bodyReq);

    // 删除收藏
    Observable<BaseResp> deleteCollect(DeleteCollectReq bodyReq);

    /**
     * 查询视频详情
     */
    Observable<VideoResp> queryVideo(QueryVideoReq bodyReq);

    // 根据分类查询视频列表
    Observable<QueryVideoResp> queryCategoryVideos(BaseQueryReq bodyReq);

    // 查询节日专题视频列表
    Observable<QueryVideoResp> queryFestivalVideos(QueryFestivalPageReq bodyReq);

    /**
     * 查询当前用户的视频作品
     *
     * @return 结果
     */
    Observable<ProductionResp> queryProductions(BaseQueryReq bodyReq);

    /**
     * 查询创作者的视频作品
     *
     * @return 结果
     */
    Observable<QueryCreatorProductionResp> queryCreatorProductions(QueryCreatorProductionReq bodyReq);

    /**
     * 删除视频作品
     *
     * @return 结果
     */
    Observable<BaseResp> deleteProduction(DeleteProductionReq bodyReq);

    /**
     * 查询投票视频
     *
     * @return 结果
     */
    Observable<QueryVideoResp> queryVoteVideos(@Body VoteQueryVideoReq req);

    /**
     * 查询分类视频列表
     */
    Observable<QueryVideoResp> queryTagVideos(BaseQueryReq bodyReq);

    /**
     * 查询视频
     */
    Observable<QueryVideoResp> queryVideoByTag(QueryVideoByTagReq bodyReq);

    /**
     * 设置主题铃声查询视频列表
     */
    Observable<QueryVideoListResp> querySettingVrbtList(BaseQueryRingReq bodyReq);

    /**
     * 删除彩铃
     *
     * @param req 请求
     * @return 结果
     */
    Observable<BaseRingResp> deleteVrbt(DeleteVrbtReq req);

    /**
     * 动态壁纸推荐列表
     */
    Observable<QueryVideoResp> queryWallpaperRecommend(QueryWallpaperRecommendReq bodyReq);
    /**
     * 动态壁纸分页查询列表
     */
    Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq bodyReq);

    /**
     * queryLiveVideos, queryCityVideos and queryPageVideos join the VideoPageReq group above.
     */
    Observable<QueryVideoResp> queryLiveVideos(VideoPageReq bodyReq);

    Observable<QueryVideoResp> queryCityVideos(VideoPageReq bodyReq);

    Observable<QueryVideoResp> queryPageVideos(VideoPageReq bodyReq);

    /**
     * Unlike its neighbours, it takes a QueryTabVideoListReq instead of VideoPageReq.
     */
    Observable<QueryVideoResp> queryTabVideos(QueryTabVideoListReq build);

    /**
     * Takes the shared VideoPageReq but returns SameVideoResp, so handling written for
     * QueryVideoResp in the paged group cannot be reused here.
     */
    Observable<SameVideoResp> querySameVideos(@Body VideoPageReq bodyReq);
}
