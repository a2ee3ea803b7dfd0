package search;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.QueryHotColumnsResp;
import com.android.theme.xiu.model.resp.QueryKeywordListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the search start page.
 */
public interface SearchModel extends IModel {
    Observable<QueryKeywordListResp> queryKeywordList(BaseReq baseReq);

    Observable<WidgetListResp> doQueryWidgetList(WidgetListReq listReq);

    Observable<QueryHotColumnsResp> queryHotColumns(BaseReq baseReq);
}
