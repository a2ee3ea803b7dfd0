/*
 * Supplies the hot-theme list to the presenter: it gets the Retrofit WallpaperApi service from the
 * repository manager and returns its queryThemeList observable unchanged. Nothing is requested
 * until the presenter subscribes.
 */
package com.android.theme.xiu.app.hotrank.home;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryHotThemeListResp;
import com.jess.arms.mvp.BaseModel;

import hotrank.HotRankService;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class HotRankHomeModel extends BaseModel implements HotRankService {

    public HotRankHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryHotThemeListResp> queryHotThemes(BaseQueryReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryThemeList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
