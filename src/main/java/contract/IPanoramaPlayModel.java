package contract;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.QueryAmuseListReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Server calls of the panorama (gravity wallpaper) player: the pages it lists and the collection.
 */
public interface IPanoramaPlayModel extends IModel {
    Observable<BaseResp> saveCollect(SaveCollectReq req);

    Observable<BaseResp> deleteCollect(DeleteCollectReq req);

    Observable<QueryVideoResp> queryCollectPage(VideoPageReq req);

    Observable<QueryVideoResp> queryAmuseList(QueryAmuseListReq req);

    Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req);

    Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req);

    Observable<QueryVideoResp> queryColumnsPage(VideoPageReq req);

    Observable<QueryVideoResp> queryGravityContent(BaseQueryReq req);

    Observable<QueryVideoResp> searchMix(VideoPageReq req);
}
