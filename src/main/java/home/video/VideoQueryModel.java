package home.video;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Pages of videos from the server.
 */
public interface VideoQueryModel extends IModel {
    Observable<QueryVideoResp> queryVideos(BaseQueryReq req);
}
