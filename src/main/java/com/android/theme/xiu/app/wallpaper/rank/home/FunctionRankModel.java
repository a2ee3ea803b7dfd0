/*
 * Supplies the function rank query to the presenter as an Observable taken from the Retrofit
 * service for WallpaperApi via the repository manager.
 */
package com.android.theme.xiu.app.wallpaper.rank.home;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.FunctionRankResp;
import com.jess.arms.mvp.BaseModel;

import app.functionrank.FunctionRankRepository;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class FunctionRankModel extends BaseModel implements FunctionRankRepository {

    public FunctionRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nothing is sent here; the request runs when the presenter subscribes to the returned
     * Observable.
     */
    @Override
    public Observable<FunctionRankResp> queryFunctionRank(BaseReq baseReq) {
        // 查询功能榜单
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryFunctionRankList(baseReq);
    }
}
