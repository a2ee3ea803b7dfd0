/*
 * Data source for interactive wallpapers. queryWallpapers gets WallpaperApi from the repository
 * manager's Retrofit services and returns its queryInteractiveWpContent observable as is.
 * onDestroy only defers to BaseModel.
 */
package com.android.theme.xiu.app.wallpaper.interaction;

import app.wallpaper.InteractionWallpaperRepository;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import retrofit2.http.Body;

public class InteractionWallpaperModel extends BaseModel implements InteractionWallpaperRepository {

    public InteractionWallpaperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The caller sets the request's paging fields.
     */
    @Override
    public Observable<QueryVideoResp> queryWallpapers(@Body BaseQueryReq request) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryInteractiveWpContent(request);
    }

}
