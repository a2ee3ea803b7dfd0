/*
 * Supplies the home-data request for the presenter: queryAmuseHome gets the WallpaperApi Retrofit
 * service from the repository manager and returns its queryAmuseList observable for the given
 * request.
 */
package com.android.theme.xiu.app.funny;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAmuseHomeResp;
import com.jess.arms.mvp.BaseModel;

import funny.home.di.FunnyHomeModelContract;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class FunnyHomeModel extends BaseModel implements FunnyHomeModelContract {

    public FunnyHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAmuseHomeResp> queryAmuseHome(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryAmuseList(baseReq);
    }

    @Override
    public void onDestroy() {
        // Adds nothing to BaseModel's teardown.
        super.onDestroy();
    }
}
