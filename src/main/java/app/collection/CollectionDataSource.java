/*
 * Declares the call that loads a page of compilations as an RxJava Observable from a query
 * request.
 */
package app.collection;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CollectionDataSource extends IModel {
    Observable<QueryCompilationListResp> queryCompilationList(BaseQueryReq req);
}
