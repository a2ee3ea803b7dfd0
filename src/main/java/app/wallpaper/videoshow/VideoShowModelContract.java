package app.wallpaper.videoshow;

import com.android.theme.xiu.model.req.QueryTabVideoListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Pages of a video tab from the server.
 */
public interface VideoShowModelContract extends IModel {
    Observable<QueryVideoResp> queryVideoList(QueryTabVideoListReq request);
}
