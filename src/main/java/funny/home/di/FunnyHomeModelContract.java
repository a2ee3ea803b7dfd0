/*
 * Model contract for the funny home screen: one query that returns the home response as an
 * Observable.
 */
package funny.home.di;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAmuseHomeResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface FunnyHomeModelContract extends IModel {
    Observable<QueryAmuseHomeResp> queryAmuseHome(BaseReq req);
}
