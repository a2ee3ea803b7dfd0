/*
 * Supplies template data to the main screen's presenter. queryTemplatePage gets the WallpaperApi
 * Retrofit service from the repository manager and returns its byCreateColumnsId Observable
 * without subscribing. Scheduling, lifecycle and error handling are left to the caller.
 */
package com.android.theme.xiu.app.main;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.main.TemplateModel2;

public class MainModel extends BaseModel implements TemplateModel2 {
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TemplateResp> queryTemplatePage(QueryTemplatePageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byCreateColumnsId(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
