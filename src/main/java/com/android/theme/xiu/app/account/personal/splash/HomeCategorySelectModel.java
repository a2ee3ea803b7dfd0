package com.android.theme.xiu.app.account.personal.splash;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.category.select.HomeCategoryApi;

import io.reactivex.Observable;

/**
 * Loads the categories offered on the first-run interest page (the home columns list).
 */
public class HomeCategorySelectModel extends BaseModel implements HomeCategoryApi {

    public HomeCategorySelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> queryCategories(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryHomeColumnsList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
