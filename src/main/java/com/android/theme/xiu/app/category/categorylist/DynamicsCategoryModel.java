/*
 * Supplies second-level wallpaper categories as an observable from the wallpaper API. The caller's
 * QueryWallpaperSecondCategoryReq is passed through unchanged, and the Retrofit service comes from
 * the repository manager on each call.
 */
package com.android.theme.xiu.app.category.categorylist;

import com.android.theme.xiu.model.req.QueryWallpaperSecondCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import category.di.CategoryListModel2;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class DynamicsCategoryModel extends BaseModel implements CategoryListModel2 {

    public DynamicsCategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> queryCategory(QueryWallpaperSecondCategoryReq queryWallpaperThirdCategoryReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryWpSecondColumnsList(queryWallpaperThirdCategoryReq);
    }


    /**
     * Adds nothing to the base model's cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
