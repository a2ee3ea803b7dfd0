/*
 * Supplies the fragment's video list: queryHomeEnterList gets the WallpaperApi Retrofit service
 * from the repository manager and returns its byHomeEnter Observable without subscribing, leaving
 * scheduling to the caller.
 */
package com.android.theme.xiu.app.sound;

import android.app.Application;

import api.WallpaperApi;

import app.sound.SoundFragmentApi;

import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class SoundFragmentModel extends BaseModel implements SoundFragmentApi {
    Gson gson;
    Application application;

    public SoundFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHomeEnter(req);
    }

    /**
     * Releases the Gson and Application references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
