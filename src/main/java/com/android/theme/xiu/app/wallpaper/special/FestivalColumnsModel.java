/*
 * Supplies festival column data to the presenter. It asks the repository manager for the
 * WallpaperApi Retrofit service and returns its queryFestivalColumnsList call as an Observable,
 * with no caching or threading added here.
 */
package com.android.theme.xiu.app.wallpaper.special;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SpecialColumnsResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import festivalcolumns.FestivalColumnsRepository;

public class FestivalColumnsModel extends BaseModel implements FestivalColumnsRepository {

    public FestivalColumnsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The returned Observable is cold, so nothing is requested until the presenter subscribes.
     */
    @Override
    public Observable<SpecialColumnsResp> querySpecialColumns(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryFestivalColumnsList(baseReq);
    }
}
