/*
 * Gives the presenter its page requests by getting the Retrofit WallpaperApi from the repository
 * manager and returning its observables without subscribing. The two queries differ only in the
 * endpoint they call, and threading and error handling are left to the caller.
 */
package com.android.theme.xiu.app.wallpaper.avatar;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.QueryAvatarPageReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import app.avatar2.AvatarRepository;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 头像列表获取数据
 */

public class AvatarModel extends BaseModel implements AvatarRepository {

    /**
     * @param repositoryManager 用于管理数据仓库
     */
    public AvatarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryAvatarPage(QueryAvatarPageReq req) {

        // Calls the avatar-columns endpoint with the paging request.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byAvatarColumns(req);
    }

    @Override
    public Observable<QueryVideoResp> queryFestivalPage(QueryFestivalPageReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byFestivalColumnsId(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
