/*
 * Fetches template pages for the presenter by calling WallpaperApi through a Retrofit service
 * obtained from the repository manager.
 */
package com.android.theme.xiu.app.festivalavatar;

import android.app.Application;

import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import festivalavatar.TemplateModel2;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

// FestivalAvatarFragmentModel 实现 TemplateModel2，负责调用 WallpaperApi 拉取模板列表

public class FestivalAvatarFragmentModel extends BaseModel implements TemplateModel2 {
    Gson gson;
    Application application;

    public FestivalAvatarFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TemplateResp> queryTemplatePage(QueryTemplatePageReq queryTemplatePageReq){
        Observable<TemplateResp> userResp = mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .byCreateColumnsId(queryTemplatePageReq);
        return userResp;
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }



}
