/*
 * Repository for the category home screen. queryCategories gets the WallpaperApi Retrofit service
 * from the repository manager and returns its category-list call as an Observable.
 */
package com.android.theme.xiu.app.category.home;

import api.WallpaperApi;

import categoryhome.CategoryHomeRepository;

import com.android.theme.xiu.model.req.QueryWallpaperCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class CategoryHomeModel extends BaseModel implements CategoryHomeRepository
{

    public CategoryHomeModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> queryCategories(QueryWallpaperCategoryReq req) {
        // The returned Observable is cold, so nothing is sent until the presenter subscribes.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWpColumnsList(req);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

}
