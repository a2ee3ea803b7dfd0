package com.android.theme.xiu.app.zenvonix;

import android.app.Application;

import com.android.theme.xiu.model.req.ZenvoNixReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import zenvonix.ZenvoNixRepository;

/**
 * Model for the sound-suit screen. Queries go straight to WallpaperApi, and the model keeps no
 * per-request state.
 */
public class ZenvoNixActivityModel extends BaseModel implements ZenvoNixRepository {
    Gson gson;
    Application application;

    public ZenvoNixActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(ZenvoNixReq req) {
        return mRepositoryManager.a(WallpaperApi.class)
            .queryPowerList(req);
    }

    /**
     * Drops the injected Gson and Application after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
