/*
 * Model contract for wallpaper video queries: rank, home entry, amuse, funny, recommend, new and
 * VRBT lists, each returned as an RxJava Observable. Every query except queryVrbtList returns
 * QueryVideoResp.
 */
package app.wallpaper2;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.RankReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface WallpaperFunnyModel extends IModel {

    Observable<QueryVideoResp> queryRank(RankReq req);

    Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq reqEntity);

    Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req);

    Observable<QueryVideoResp> queryFunnyList(BaseQueryReq req);

    Observable<QueryVideoResp> queryRecommendList(BaseQueryReq req);

    /**
     * This query takes a BaseQueryRingReq and returns QueryVideoListResp, unlike the other
     * queries.
     */
    Observable<QueryVideoListResp> queryVrbtList(BaseQueryRingReq queryVrbtKindReq);

    Observable<QueryVideoResp> queryNewList(BaseQueryReq req);
}
