/*
 * Model side of the board-list screen. queryRankInfo passes the request to the WallpaperApi
 * Retrofit service from the repository manager and returns its Observable without subscribing.
 * onDestroy releases the injected Gson and Application.
 */
package com.android.theme.xiu.app.rank;

import android.app.Application;

import api.WallpaperApi;
import com.android.theme.xiu.model.req.RankListReq;
import com.android.theme.xiu.model.resp.QueryRankInfoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import com.jess.arms.integration.IRepositoryManager;

import app.rank.RankApi;

public class RankModel extends BaseModel implements RankApi {

  @Inject
  Gson gson;
  @Inject
  Application application;

  @Inject
  public RankModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    gson=null;
    application=null;
  }

  /**
  * 排行榜接口
  * */
  @Override
  public Observable<QueryRankInfoResp> queryRankInfo(RankListReq req) {
    // The network call runs only once the presenter subscribes to the returned Observable.
    return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
            .queryRankInfoList(req);
  }

}
