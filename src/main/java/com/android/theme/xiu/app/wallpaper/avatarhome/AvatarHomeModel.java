/*
 * Supplies the presenter's category request by getting the Retrofit WallpaperApi service from the
 * repository manager and returning queryAvatarColumnsList for the given parameters. The request is
 * made when the presenter subscribes to the returned observable.
 */
package com.android.theme.xiu.app.wallpaper.avatarhome;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import avatarhome.AvatarHomeModelContract;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * @description: 头像 model
 */
public class AvatarHomeModel extends BaseModel implements AvatarHomeModelContract {
    public AvatarHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> doQueryCategory(BaseReq params) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryAvatarColumnsList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
