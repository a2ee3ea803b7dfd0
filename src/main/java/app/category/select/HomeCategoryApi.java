/*
 * Declares the call that fetches categories: a BaseReq sent as the HTTP body, answered as an
 * Observable of QueryCategoryResp.
 */
package app.category.select;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface HomeCategoryApi extends IModel {
    Observable<QueryCategoryResp> queryCategories(@Body BaseReq req);
}
