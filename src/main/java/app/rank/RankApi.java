package app.rank;

import com.android.theme.xiu.model.req.RankListReq;
import com.android.theme.xiu.model.resp.QueryRankInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the rank screen: fetches the rank tabs of one source.
 */
public interface RankApi extends IModel {
    Observable<QueryRankInfoResp> queryRankInfo(RankListReq req);
}
