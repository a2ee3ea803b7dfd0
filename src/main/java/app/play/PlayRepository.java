package app.play;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryAvatarPageReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data source for the play screens. Every query yields a QueryVideoResp except queryVrbtList,
 * which has its own request base type and response type.
 */
public interface PlayRepository extends IModel {

    Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req);

    Observable<QueryVideoResp> queryFestivalPage(QueryFestivalPageReq req);

    Observable<QueryVideoResp> queryAvatarPage(QueryAvatarPageReq req);

    Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req);

    Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req);

    /**
     * The recommended and funny queries take the plain BaseQueryReq, with no dedicated request
     * type.
     */
    Observable<QueryVideoResp> queryRecommendVideos(BaseQueryReq req);

    Observable<QueryVideoResp> queryFunnyVideos(BaseQueryReq req);

    Observable<QueryVideoListResp> queryVrbtList(BaseQueryRingReq req);
}
