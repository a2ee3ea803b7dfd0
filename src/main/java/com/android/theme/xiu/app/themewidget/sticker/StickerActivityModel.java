/*
 * Fetches the sticker list for the presenter by asking the framework's repository manager for the
 * WallpaperApi Retrofit service and forwarding the request unchanged. The Gson and Application
 * fields are filled in after construction by the members injector, and onDestroy sets both back to
 * null.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import android.app.Application;

import com.android.theme.xiu.model.req.StickerReq;
import com.android.theme.xiu.model.resp.StickerResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class StickerActivityModel extends BaseModel
        implements StickerActivityContract.Model {
    Gson mGson;
    Application mApplication;

    public StickerActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<StickerResp> queryStickerList(StickerReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
                .queryStickerList(req);
    }

}
