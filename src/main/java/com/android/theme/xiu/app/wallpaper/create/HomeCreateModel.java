/*
 * Supplies the presenter's video pages by calling queryWpOriginalRecommend on the WallpaperApi
 * Retrofit service obtained from the repository manager. It returns the Observable as is;
 * HomeCreatePresenter adds threading, lifecycle binding and error handling.
 */
package com.android.theme.xiu.app.wallpaper.create;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import home.video.VideoQueryModel;

public class HomeCreateModel extends BaseModel implements VideoQueryModel {

    public HomeCreateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(BaseQueryReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWpOriginalRecommend(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
