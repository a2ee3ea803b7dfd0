/*
 * Supplies the network calls behind the template-operation presenter. Each method forwards its
 * request object to the WallpaperApi Retrofit service obtained from the repository manager and
 * returns that call's Observable unchanged. Threading and error handling are left to the
 * subscriber.
 */
package com.android.theme.xiu.app.create.recommend.operation;

import com.android.theme.xiu.model.req.AiImgResultReq;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SaveVodUploadInfoReq;
import com.android.theme.xiu.model.req.SubmitMattingReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryMattingResultResp;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.operation.TemplateOperationApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class TemplateOperationModel extends BaseModel implements TemplateOperationApi {


    /**
     * The manager is held by BaseModel as mRepositoryManager, which every method below uses to
     * reach the service.
     */
    public TemplateOperationModel(IRepositoryManager manager) {
        super(manager);
    }




    @Override
    public Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq req) {
        // The request is passed through untouched. Any status checking happens in the presenter's
        // subscriber.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryMattingResult(req);
    }

    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq) {
        // The interface name and the endpoint differ: getVodUploadInfo calls
        // WallpaperApi.createUploadImage.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<SubmitImgResp> submitMatting(SubmitMattingReq submitVideoReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).submitMattingRequest(submitVideoReq);
    }

    /**
     * Adds nothing to BaseModel's cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResp> saveVodUploadInfo(SaveVodUploadInfoReq baseReq) {
        // saveVodUploadInfo maps to the WallpaperApi.saveCheckWp endpoint.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).saveCheckWp(baseReq);
    }
}
