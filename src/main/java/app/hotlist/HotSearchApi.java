/*
 * Declares the hot-search list query, answered as an Observable of QueryHotSearchListResp.
 */
package app.hotlist;

import com.android.theme.xiu.model.req.HotSearchReq;
import com.android.theme.xiu.model.resp.QueryHotSearchListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HotSearchApi extends IModel {
    Observable<QueryHotSearchListResp> queryHotSearchList(HotSearchReq req);
}
