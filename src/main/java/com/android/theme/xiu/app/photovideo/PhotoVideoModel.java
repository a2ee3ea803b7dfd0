/*
 * Implements PhotoVideoApi by making network calls through the WallpaperApi Retrofit service,
 * which it gets from the repository manager on each call. Each method returns the Observable
 * without subscribing, so the request runs only when the caller subscribes.
 */
package com.android.theme.xiu.app.photovideo;

import android.app.Application;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SaveVodUploadInfoReq;
import com.android.theme.xiu.model.req.VodUploadInfoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class PhotoVideoModel extends BaseModel implements PhotoVideoApi {

    Gson gson;
    Application application;

    public PhotoVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VodUploadInfoResp> uploadVideoAuth(VodUploadInfoReq vodUploadInfoReq) {
        // Asks the server for upload credentials for a video described by the request.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).createUploadVideo(vodUploadInfoReq);
    }

    /**
     * 保存模板
     */
    @Override
    public Observable<BaseResp> saveTemplateVideo(SaveVodUploadInfoReq videoInfoReq) {
        // saveTemplateVideo maps to the API's saveCheckVideo, while this class's own
        // saveCheckVideo maps to saveCheckWp.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).saveCheckVideo(videoInfoReq);
    }

    @Override
    public Observable<VodUploadInfoResp> uploadImageAuth(BaseReq baseReq) {
        // Image upload credentials need only the base request fields.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).createUploadImage(baseReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResp> saveCheckVideo(SaveVodUploadInfoReq saveVodUploadInfoReq) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).saveCheckWp(saveVodUploadInfoReq);
    }
}
