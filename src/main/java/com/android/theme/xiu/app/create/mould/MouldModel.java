/*
 * Fetches one page of templates by passing the request to the WallpaperApi Retrofit service from
 * the repository manager. The presenter subscribes to the returned Observable.
 */
package com.android.theme.xiu.app.create.mould;

import com.android.theme.xiu.model.req.QueryMouldReq;
import com.android.theme.xiu.model.resp.QueryMouldResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import contract.MouldModelContract;

public class MouldModel extends BaseModel implements MouldModelContract {

    public MouldModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryMouldResp> queryMoulds(QueryMouldReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryMouldList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
