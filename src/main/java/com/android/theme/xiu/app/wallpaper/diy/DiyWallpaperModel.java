/*
 * Serves as the data layer for the DIY wallpaper screen. It fetches the preview video through a
 * Retrofit service obtained from the repository manager it receives in its constructor.
 */
package com.android.theme.xiu.app.wallpaper.diy;

import api.WallpaperApi;
import app.wallpaper6.DiyWallpaperService;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryDiyPreviewVideoResp;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import retrofit2.http.Body;

public class DiyWallpaperModel extends BaseModel implements DiyWallpaperService {

    public DiyWallpaperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<QueryDiyPreviewVideoResp> queryDiyPreviewVideo(@Body BaseReq req) {
        // Returns the service call's Observable without subscribing, so no request is sent until
        // the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryDiyWpPreviewVideo(req);
    }
}
