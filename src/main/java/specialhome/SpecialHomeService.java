/*
 * Model contract for compilation lists: one query taking a BaseQueryReq and emitting
 * QueryCompilationListResp through an RxJava Observable.
 */
package specialhome;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryCompilationListResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SpecialHomeService extends IModel {

    Observable<QueryCompilationListResp> queryCompilationList(BaseQueryReq queryCompilationListReq);

}
