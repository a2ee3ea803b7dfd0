/*
 * Model contract for video lists with two Observable queries. One takes a BaseQueryRingReq and
 * yields a QueryVideoListResp; the other fetches a creator's productions from a
 * QueryCreatorProductionReq.
 */
package videolist;

import com.android.theme.xiu.model.req.QueryCreatorProductionReq;
import com.android.theme.xiu.model.resp.QueryCreatorProductionResp;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface VideoListApi extends IModel {

    Observable<QueryVideoListResp> querySettingVrbtList(BaseQueryRingReq vo);

    Observable<QueryCreatorProductionResp> queryCreatorProduction(QueryCreatorProductionReq req);
}
