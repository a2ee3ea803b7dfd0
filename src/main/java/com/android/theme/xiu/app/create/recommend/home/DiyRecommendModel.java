/*
 * Fetches the list of special columns from the network. fetchSpecialColumns gets the WallpaperApi
 * service from the repository manager and returns its queryCreateColumnsList call as an
 * Observable, which DiyRecommendPresenter subscribes to and turns into view callbacks.
 */
package com.android.theme.xiu.app.create.recommend.home;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SpecialColumnsResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import diyrecommend.SpecialColumnsService;

public class DiyRecommendModel extends BaseModel implements SpecialColumnsService {

    public DiyRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SpecialColumnsResp> fetchSpecialColumns(BaseReq req) {
        // The request is made only when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryCreateColumnsList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
