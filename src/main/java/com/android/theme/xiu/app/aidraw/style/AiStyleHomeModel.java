/*
 * Supplies AI painting styles by calling queryPaintingStyleList on the WallpaperApi service
 * obtained from the repository manager.
 */
package com.android.theme.xiu.app.aidraw.style;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAiHomeStyleResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import aistyle.AiStyleModel;

public class AiStyleHomeModel extends BaseModel implements AiStyleModel {
    public AiStyleHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryAiHomeStyleResp> queryAiHomeStyles(BaseReq baseReq) {
        // Returns the Observable unsubscribed; the request runs only when the presenter
        // subscribes, on the scheduler the presenter chooses.
        return this.mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryPaintingStyleList(baseReq);
    }
}
