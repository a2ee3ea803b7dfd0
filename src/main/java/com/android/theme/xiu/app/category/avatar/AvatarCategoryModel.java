/*
 * Supplies the avatar category list as an observable from the wallpaper API's avatar columns call,
 * obtained through the repository manager and passing the caller's BaseReq as is.
 */
package com.android.theme.xiu.app.category.avatar;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.avatar.CategoryModel2;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class AvatarCategoryModel extends BaseModel implements CategoryModel2 {
    public AvatarCategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCategoryResp> doQueryCategory(BaseReq baseReq) {
        // The service is looked up on each call rather than held in a field.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryAvatarColumnsList(baseReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
