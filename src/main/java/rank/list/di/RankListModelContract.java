/*
 * Model contract for the rank list: one rank query returning its response as an Observable.
 */
package rank.list.di;

import com.android.theme.xiu.model.req.RankReq;
import com.android.theme.xiu.model.resp.QueryRankResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RankListModelContract extends IModel {
    Observable<QueryRankResp> queryRank(RankReq req);
}
