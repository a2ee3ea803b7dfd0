/*
 * Supplies the presenter with network calls. Each method gets the WallpaperApi Retrofit service
 * from the repository manager and returns the call's Observable without subscribing, so no request
 * is sent until the caller subscribes.
 */
package com.android.theme.xiu.app.aidraw.draw;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SubmitImgReq;
import com.android.theme.xiu.model.resp.QueryImgDescResp;
import com.android.theme.xiu.model.resp.QueryStyleResp;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import aidraw.AiDrawHomeContract;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class AiDrawHomeModel extends BaseModel implements AiDrawHomeContract {
    public AiDrawHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public io.reactivex.Observable<SubmitImgResp> submitImg(SubmitImgReq submitImgReq) {
        // Submission goes through the API's submitGcReq endpoint.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).submitGcReq(submitImgReq);
    }

    @Override
    public io.reactivex.Observable<QueryImgDescResp> queryImgDesc(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryImgDesc(baseReq);
    }

    @Override
    public Observable<QueryStyleResp> queryStyleList(BaseReq baseReq) {
        // Styles and keywords both come back as QueryStyleResp, so the same response type serves
        // both lists.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryImgStyleList(baseReq);
    }

    @Override
    public Observable<QueryStyleResp> queryKeywordList(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryImgKeywordList(baseReq);
    }
}
