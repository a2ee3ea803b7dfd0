/*
 * Supplies the presenter's two network calls. Each method gets the WallpaperApi Retrofit service
 * from the repository manager and returns its Observable without subscribing. The caller therefore
 * chooses threads and lifecycle. One call fetches upload credentials and the other sends the
 * image-to-image submission.
 */
package com.android.theme.xiu.app.aidraw.stytleproduce;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SubmitImgToImgReq;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import aistyleproduce.AiStyleProduceModelContract;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class AiStyleProduceModel extends BaseModel implements AiStyleProduceModelContract {
    public AiStyleProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VodUploadInfoResp> requestUploadInfo(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<SubmitImgResp> submitImgToImg(SubmitImgToImgReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).submitPaintingReq(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
