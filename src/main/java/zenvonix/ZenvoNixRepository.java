package zenvonix;

import com.android.theme.xiu.model.req.ZenvoNixReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface ZenvoNixRepository extends IModel {
    /**
     * Video query for the sound suit screen, returned as an Observable.
     */
    Observable<QueryVideoResp> queryVideos(@Body ZenvoNixReq req);
}
