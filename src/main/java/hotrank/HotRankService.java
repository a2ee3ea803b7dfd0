/*
 * Model contract for the hot-theme list screen: a query request goes in and an RxJava Observable
 * of the response comes back.
 */
package hotrank;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryHotThemeListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HotRankService extends IModel {

    Observable<QueryHotThemeListResp>queryHotThemes(BaseQueryReq req);
}
