package app.avatar2;

import com.android.theme.xiu.model.req.QueryAvatarPageReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * The festival and avatar queries, with the same request and response types as PlayRepository.
 */
public interface AvatarRepository extends IModel {
    Observable<QueryVideoResp> queryFestivalPage(QueryFestivalPageReq req);
    Observable<QueryVideoResp> queryAvatarPage(QueryAvatarPageReq req);
}
