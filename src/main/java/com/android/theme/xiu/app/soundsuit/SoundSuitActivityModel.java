/*
 * Supplies the sound-suit screen's data: queryVideos gets the WallpaperApi service from the
 * repository manager and returns its queryPowerList Observable for the given request, and
 * onDestroy drops the two held references.
 */
package com.android.theme.xiu.app.soundsuit;

import android.app.Application;

import com.android.theme.xiu.model.req.SoundSuitReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import soundsuit.SoundSuitRepository;

public class SoundSuitActivityModel extends BaseModel implements SoundSuitRepository {
    Gson gson;
    Application application;

    public SoundSuitActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideos(SoundSuitReq req) {
        // The service is looked up on every call and not stored in this class; the request object
        // is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
            .queryPowerList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
