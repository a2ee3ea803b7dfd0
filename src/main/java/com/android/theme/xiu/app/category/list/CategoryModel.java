/*
 * Turns each list request into a call on the WallpaperApi Retrofit service fetched from the
 * repository manager. Both methods return the service's observable unchanged and leave threading
 * and subscription to the caller.
 */
package com.android.theme.xiu.app.category.list;

import com.android.theme.xiu.model.req.QueryVideoByTagReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import category.CategoryService;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class CategoryModel extends BaseModel implements CategoryService {

  public CategoryModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq req) {
    // The service is looked up on every call instead of being kept in a field.
    return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
        .byWpColumnsV2(req);
  }

  @Override
  public Observable<QueryVideoResp> queryVideoByTag(QueryVideoByTagReq req) {
    return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
        .byTag(req);
  }
}
