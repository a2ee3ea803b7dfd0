/*
 * Supplies the home screen's three network queries: category columns, home entries and search
 * recommendation keywords. Each method obtains the WallpaperApi Retrofit service from the injected
 * repository manager and returns its Observable unchanged. Threading, lifecycle binding and error
 * handling are left to the subscriber, the presenter.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

/**
 * @description 首页数据处理模型层
 */
public class WidgetHomeModel extends BaseModel implements WidgetHomeContract.Model {

    public WidgetHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The returned Observable does no work until subscribed, so the request starts only when the
     * presenter subscribes.
     */
    @Override
    public Observable<QueryCategoryResp> doQueryCategory(WidgetListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWidgetColumnsList(req);
    }

    @Override
    public Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryHomeEnterList(req);
    }

    @Override
    public Observable<SearchWordsResp> doQuerySearchWords(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySearchRecommendKeywords(req);
    }

    /**
     * Adds nothing to the base class's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
