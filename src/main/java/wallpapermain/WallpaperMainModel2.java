package wallpapermain;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.req.QueryHotColumnsReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data the wallpaper main tab asks for: the function entries, the search hints and the videos of
 * a hot column.
 */
public interface WallpaperMainModel2 extends IModel {
    Observable<QueryVideoResp> queryHotColumns(QueryHotColumnsReq req);

    Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req);

    Observable<SearchWordsResp> doQuerySearchWords(BaseReq req);
}
