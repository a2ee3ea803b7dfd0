/*
 * Fetches one page of widgets by passing the request to the WallpaperApi Retrofit service taken
 * from the repository manager, and keeps no state of its own.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.resp.AppWidgetListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class WidgetMainModel extends BaseModel implements WidgetMainContract.Model {

    public WidgetMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AppWidgetListResp> doQueryWidgetList(QueryWidgetPageReq req) {
        // The service is looked up on each call, and the presenter chooses the threads.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWidgetList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
