/*
 * Data layer for the search result screens. Each SearchModel method gets the WallpaperApi Retrofit
 * service from the repository manager and returns the Observable for one search endpoint
 * unchanged; no caching, mapping or threading is added here. Callers pick the endpoint and
 * subscribe, and with Retrofit's RxJava adapter the request runs only on subscription.
 */
package com.android.theme.xiu.app.search.result;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryThemeWidgetPageReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.AppWidgetListResp;
import com.android.theme.xiu.model.resp.QueryRecommandListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SearchResultResp;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import contract.SearchModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class WallpaperSearchResultModel extends BaseModel implements SearchModel {

    public WallpaperSearchResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AppWidgetListResp> queryThemeWidgetPage(QueryThemeWidgetPageReq req) {
        // Widget search goes to searchWidget. Themes use the same request type but go to the
        // separate searchSubject endpoint in queryThemes.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchWidget(req);
    }

    @Override
    public Observable<QueryVideoResp> queryVideoPage(VideoPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchWp(req);
    }

    @Override
    public Observable<QueryRecommandListResp> queryRecommendVideos(BaseReq req) {
        // Recommendations for a search with no results come from searchNoResultRec and take only
        // the base request.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchNoResultRec(req);
    }

    @Override
    public Observable<SearchResultResp> searchVideos(VideoPageReq req) {
        // searchVideos calls searchMixNew and returns SearchResultResp. queryVideos below calls
        // the API's searchVideos with the same request type but returns QueryVideoResp.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchMixNew(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(VideoPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchVideos(req);
    }

    @Override
    public Observable<ThemeListResp> queryThemes(QueryThemeWidgetPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).searchSubject(req);
    }
}
