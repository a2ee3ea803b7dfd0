/*
 * Implements the video query by delegating each request to the gravity-content call of the
 * WallpaperApi Retrofit interface, obtained from the repository manager. It keeps no state of its
 * own, and onDestroy only defers to BaseModel.
 */
package com.android.theme.xiu.app.wallpaper.gravity;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import wallpaper2.WallpaperService2;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class WallpaperGravityModel extends BaseModel implements WallpaperService2 {

    public WallpaperGravityModel(IRepositoryManager repositoryManager) {

        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(BaseQueryReq baseReq) {
        return  mRepositoryManager
                .obtainRetrofitService(WallpaperApi.class)
                .queryGravityContent(baseReq);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
