/*
 * Serves the wallpaper home data source by getting the WallpaperApi Retrofit service from the
 * repository manager on each call and returning its Observable unchanged. The first two methods
 * map onto differently named API methods. No caching or scheduling happens here, so the subscriber
 * decides which thread the request runs on.
 */
package com.android.theme.xiu.app.wallpaper.home;

import wallpaperhome.WallpaperHomeDataSource;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryWallpaperCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.QueryHomeCardInfoResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class WallpaperHomeModel extends BaseModel implements WallpaperHomeDataSource {

    public WallpaperHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> queryWpColumnsList(QueryWallpaperCategoryReq req) {
        // Sends the request object unchanged and returns the Retrofit Observable as is.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWpColumnsList(req);
    }

    @Override
    public Observable<SearchWordsResp> doQuerySearchWords(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySearchRecommendKeywords(req);
    }

    @Override
    public Observable<QueryHomeCardInfoResp> queryHomeCardList(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryHomeCardList(req);
    }

    @Override
    public void onDestroy() {
        // Only runs BaseModel's cleanup.
        super.onDestroy();
    }
}
