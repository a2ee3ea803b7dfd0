/*
 * Serves as the data source for the sound screen. Each query fetches the WallpaperApi Retrofit
 * service from the repository manager and returns that service's Observable. Threading and
 * subscription are left to the caller, SoundActivityPresenter.
 */
package com.android.theme.xiu.app.sound;

import android.app.Application;

import api.WallpaperApi;

import app.sound.SoundActivityApi;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.PromptSoundResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class SoundActivityModel extends BaseModel implements SoundActivityApi {
    Gson gson;
    Application application;

    public SoundActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PromptSoundResp> queryPromptSound(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryPromptSoundColumnsListV2(req);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHomeEnter(req);
    }

    /**
     * Drops the Gson and Application references after the base teardown, so the model keeps
     * neither alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
