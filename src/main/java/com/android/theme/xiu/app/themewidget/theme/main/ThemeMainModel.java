/*
 * Fetches one page of themes through the WallpaperApi Retrofit service, which it gets from the
 * repository manager.
 */
package com.android.theme.xiu.app.themewidget.theme.main;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.QueryWidgetPageReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ThemeMainModel extends BaseModel implements ThemeMainContract.Model {

    @Inject
    public ThemeMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ThemeListResp>  doQueryThemeList(QueryWidgetPageReq req) {
        return mRepositoryManager
                .obtainRetrofitService(WallpaperApi.class)
                .querySubjectList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
