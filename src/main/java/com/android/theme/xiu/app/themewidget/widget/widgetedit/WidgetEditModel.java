/*
 * Implements the screen's model by turning each request into a Retrofit call on WallpaperApi,
 * obtained from the repository manager on every query. The Observables are returned without
 * subscribing, so no request is sent until the caller subscribes.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class WidgetEditModel extends BaseModel implements WidgetEditContract.Model {

    public WidgetEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WidgetListResp> doQueryWidgetList(WidgetListReq widgetListReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWidgetRecList(widgetListReq);
    }

    @Override
    public Observable<ThemeListResp> doQueryThemeList(ThemeRecommandtListReq themeListReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySubjectRecList(themeListReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
