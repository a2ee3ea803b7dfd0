package contract;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryThemeWidgetPageReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.AppWidgetListResp;
import com.android.theme.xiu.model.resp.QueryRecommandListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SearchResultResp;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the search result tabs: static, dynamic and mixed wallpapers, themes, widgets, and the
 * recommendations for an empty result.
 */
public interface SearchModel extends IModel {
    Observable<AppWidgetListResp> queryThemeWidgetPage(QueryThemeWidgetPageReq req);

    Observable<QueryVideoResp> queryVideoPage(VideoPageReq req);

    Observable<QueryRecommandListResp> queryRecommendVideos(BaseReq req);

    Observable<SearchResultResp> searchVideos(VideoPageReq req);

    Observable<QueryVideoResp> queryVideos(VideoPageReq req);

    Observable<ThemeListResp> queryThemes(QueryThemeWidgetPageReq req);
}
