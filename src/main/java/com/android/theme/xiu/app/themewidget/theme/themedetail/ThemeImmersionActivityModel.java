/*
 * Serves the theme-detail presenter's data requests by turning each request object into a call on
 * the WallpaperApi Retrofit service from the repository manager. Each method returns the
 * Observable without subscribing to it, so the caller chooses the threads and owns the
 * subscription. No results are kept here.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListInfoReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class ThemeImmersionActivityModel extends BaseModel implements ThemeImmersionContract.Model {
    public ThemeImmersionActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Paged theme list; the same response type is also returned by the recommended-list overload
     * below.
     */
    @Override
    public Observable<ThemeListResp> doQueryThemeList(QueryWidgetPageReq req) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySubjectList(req);
    }

    /**
     * Overload chosen by request type: a ThemeRecommandtListReq goes to the recommended endpoint,
     * not the paged one.
     */
    @Override
    public Observable<ThemeListResp> doQueryThemeList(ThemeRecommandtListReq req) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySubjectRecList(req);
    }

    @Override
    public Observable<WidgetListResp> doQueryWidgetList(WidgetListInfoReq req) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWidgetsBySubjectId(req);
    }

    /**
     * Takes the same request type as the widget query but returns video data for the subject.
     */
    @Override
    public Observable<QueryVideoResp> doQueryRecommendWallpaperList(WidgetListInfoReq req) {
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).bySubjectId(req);
    }
}
