/*
 * Fetches the AI drawing result for the waiting screen from WallpaperApi, obtained from the
 * repository manager's Retrofit services. queryImgResult uses queryPaintingResult and
 * pollImgResult uses queryGcResult. Both return the response Observable unsubscribed, and the
 * presenter chooses between them by source flag.
 */
package com.android.theme.xiu.app.aidraw.wait;

import com.android.theme.xiu.model.req.AiImgResultReq;
import com.android.theme.xiu.model.resp.QueryImgResultResp;
import com.jess.arms.mvp.BaseModel;

import aidraw.IAiWaitingModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class AiWaitingModel extends BaseModel implements IAiWaitingModel {

    public AiWaitingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryImgResultResp> queryImgResult(AiImgResultReq aiImgResultReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryPaintingResult(aiImgResultReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<QueryImgResultResp> pollImgResult(AiImgResultReq aiImgResultReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryGcResult(aiImgResultReq);
    }

}
