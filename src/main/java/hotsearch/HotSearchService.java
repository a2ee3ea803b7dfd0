/*
 * Model contract for hot-search data: queryHotColumns takes a request marked as a Retrofit @Body
 * and emits the video response as an RxJava Observable.
 */
package hotsearch;

import com.android.theme.xiu.model.req.QueryHotColumnsReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface HotSearchService extends IModel {

    Observable<QueryVideoResp> queryHotColumns(@Body QueryHotColumnsReq req);

}
