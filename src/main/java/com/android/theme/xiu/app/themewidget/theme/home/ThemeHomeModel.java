/*
 * Supplies the home screen's three remote queries: category columns, home entry functions and
 * recommended search words. Each method gets the WallpaperApi service from the repository manager
 * and returns the resulting Observable without subscribing. No request is sent and no thread is
 * chosen until a caller subscribes.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

public class ThemeHomeModel extends BaseModel implements ThemeHomeContract.Model {
    public ThemeHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> doQueryCategory(BaseReq req) {
        // The request object is passed through unchanged; the subscriber decides threading and
        // error handling.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySubjectColumnsList(req);
    }

    @Override
    public Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryHomeEnterList(req);
    }

    @Override
    public Observable<SearchWordsResp> doQuerySearchWords(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySearchRecommendKeywords(req);
    }

    @Override
    public void onDestroy() {
        // Adds nothing to the base class cleanup.
        super.onDestroy();
    }
}
