/*
 * Fetches one board's videos. queryRank gets the WallpaperApi Retrofit service from the repository
 * manager and returns its byRankId Observable for the given request. The request runs once the
 * presenter subscribes.
 */
package com.android.theme.xiu.app.rank.list;

import api.WallpaperApi;
import rank.list.di.RankListModelContract;
import com.android.theme.xiu.model.req.RankReq;
import com.android.theme.xiu.model.resp.QueryRankResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import com.jess.arms.integration.IRepositoryManager;

public class RankListModel extends BaseModel implements RankListModelContract {

    @Inject
    public RankListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public Observable<QueryRankResp> queryRank(RankReq rankReq) {
        WallpaperApi wallpaperApi = mRepositoryManager.obtainRetrofitService(WallpaperApi.class);


        return wallpaperApi.byRankId(rankReq);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the base class's cleanup.
        super.onDestroy();
    }
}
