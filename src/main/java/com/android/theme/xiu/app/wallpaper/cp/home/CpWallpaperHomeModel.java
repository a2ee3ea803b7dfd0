/*
 * Fetches the lover template list by passing the query request to WallpaperApi, which is obtained
 * as a Retrofit service from the repository manager.
 */
package com.android.theme.xiu.app.wallpaper.cp.home;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QrTemplateResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import cpcontract.CpWallpaperHomeModelContract;

public class CpWallpaperHomeModel extends BaseModel implements CpWallpaperHomeModelContract {

    public CpWallpaperHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QrTemplateResp> queryTemplates(BaseQueryReq req) {

        // Threading is left to the caller, which subscribes on the io scheduler.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryLoversTemplateList(req);
    }
}
