/*
 * Supplies the hot-word requests. Each query method gets the WallpaperApi Retrofit service from
 * the repository manager and returns its call as an Observable without subscribing, so the caller
 * picks threads and lifecycle.
 */
package com.android.theme.xiu.app.search.hotword;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.search.SearchVideoService;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import retrofit2.http.Body;

public class HotWordModel extends BaseModel implements SearchVideoService {

  public HotWordModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<QueryVideoResp> queryVideo(@Body BaseReq req) {
    // The presenter uses this endpoint for dynamic hot words and queryHotVideo's endpoint for
    // static ones.
    return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
            .queryLwpSearchKeywordList(req);
  }

  @Override
  public Observable<QueryVideoResp> queryHotVideo(@Body BaseReq req) {
    return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
            .queryWpSearchKeywordList(req);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
