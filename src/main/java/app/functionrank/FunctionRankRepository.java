/*
 * Model contract for the function ranking screen: one request in, an RxJava Observable of
 * FunctionRankResp out.
 */
package app.functionrank;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.FunctionRankResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface FunctionRankRepository extends IModel {
    Observable<FunctionRankResp> queryFunctionRank(BaseReq baseReq);
}
