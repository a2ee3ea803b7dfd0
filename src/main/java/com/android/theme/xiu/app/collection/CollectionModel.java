/*
 * Supplies the presenter with compilation pages by turning a BaseQueryReq into a
 * QueryCompilationListV3 request on the WallpaperApi Retrofit service from the repository manager.
 * It returns the Observable without subscribing.
 */
package com.android.theme.xiu.app.collection;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.BaseModel;

import app.collection.CollectionDataSource;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class CollectionModel extends BaseModel implements CollectionDataSource {
    public CollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCompilationListResp> queryCompilationList(BaseQueryReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryCompilationListV3(req);
    }
}
