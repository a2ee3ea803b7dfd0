/*
 * Model contract for skin search with two RxJava Observable queries: hot search keywords from a
 * BaseReq, and the home entry video list from a QueryHomeEnterListReq.
 */
package app.skinsearch;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryKeywordListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface SkinSearchRepository extends IModel {
    Observable<QueryKeywordListResp> querySearchKeywords(@Body BaseReq baseReq);

    Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq enterListReq);
}
