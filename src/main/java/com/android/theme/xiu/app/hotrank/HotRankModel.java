/*
 * Supplies the hot-search list by calling queryHotSearchList on the WallpaperApi Retrofit service
 * obtained from the repository manager.
 */
package com.android.theme.xiu.app.hotrank;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.HotSearchReq;
import com.android.theme.xiu.model.resp.QueryHotSearchListResp;
import com.jess.arms.mvp.BaseModel;

import app.hotlist.HotSearchApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class HotRankModel extends BaseModel implements HotSearchApi{
    public HotRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<QueryHotSearchListResp> queryHotSearchList(HotSearchReq req) {
        // Returns the service's Observable as is; threading and error handling are chosen by the
        // subscriber in HotRankPresenter.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryHotSearchList( req);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }
}
