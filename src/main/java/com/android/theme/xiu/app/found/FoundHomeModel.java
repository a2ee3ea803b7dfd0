/*
 * Supplies the found-home data: queryFoundHome gets the WallpaperApi Retrofit service from the
 * repository manager and returns its queryFindInfoList call as an Observable, leaving threading
 * and subscription to the caller.
 */
package com.android.theme.xiu.app.found;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryFoundHomeResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.foundhome.FoundHomeApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class FoundHomeModel extends BaseModel implements FoundHomeApi {
    public FoundHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryFoundHomeResp> queryFoundHome(BaseReq requestParams) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryFindInfoList(requestParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
