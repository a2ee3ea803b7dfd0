/*
 * Model contract that exposes the home entry list query as an RxJava Observable of QueryVideoResp.
 */
package app.skinlist;

import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HomeEnterListModel extends IModel {

    Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req);
}
