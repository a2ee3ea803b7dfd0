package wallpaperhome;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryWallpaperCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.QueryHomeCardInfoResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the wallpaper home pages: the wallpaper columns (categories), the search hints and the
 * home cards.
 */
public interface WallpaperHomeDataSource extends IModel {
    Observable<QueryCategoryResp> queryWpColumnsList(QueryWallpaperCategoryReq req);

    Observable<SearchWordsResp> doQuerySearchWords(BaseReq req);

    Observable<QueryHomeCardInfoResp> queryHomeCardList(BaseReq req);
}
