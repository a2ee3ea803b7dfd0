package com.android.theme.xiu.app.themewidget.theme.detail;

import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListInfoReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

/**
 * Each query returns the API Observable unscheduled; the presenter decides the threads.
 */
public class ThemeDetailModel extends BaseModel implements ThemeDetailContract.Model {

    public ThemeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WidgetListResp> doQueryWidgetList(WidgetListInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWidgetsBySubjectId(req);
    }

    @Override
    public Observable<ThemeListResp> doQueryThemeList(QueryWidgetPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySubjectList(req);
    }

    /**
     * A ThemeRecommandtListReq selects the recommendation endpoint.
     */
    @Override
    public Observable<ThemeListResp> doQueryThemeList(ThemeRecommandtListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySubjectRecList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
