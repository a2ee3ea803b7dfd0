/*
 * Supplies the search screen's three server queries. On every call it fetches the WallpaperApi
 * service from the repository manager and returns that service's Observable unchanged. Threading,
 * subscription and error handling are left to the caller.
 */
package com.android.theme.xiu.app.search;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.QueryHotColumnsResp;
import com.android.theme.xiu.model.resp.QueryKeywordListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import retrofit2.http.Body;

import search.SearchModel;

public class HotSearchModel extends BaseModel implements SearchModel {
    /**
     * The repository manager passed in becomes mRepositoryManager, the only source of API services
     * in this model.
     */
    public HotSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryKeywordListResp> queryKeywordList(@Body BaseReq baseReq) {
        // HotSearchPresenter calls this with a freshly constructed BaseReq and subscribes to the
        // result itself.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .querySearchKeywordListV3(baseReq);
    }

    @Override
    public Observable<WidgetListResp> doQueryWidgetList(WidgetListReq listReq) {
        // Passes the WidgetListReq through as built by the caller.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryWidgetRecList(listReq);
    }

    @Override
    public Observable<QueryHotColumnsResp> queryHotColumns(@Body BaseReq baseReq) {
        // Same pattern as the keyword query, but against the hot-columns endpoint.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryHotColumnsList(baseReq);
    }
}
