/*
 * Supplies the search-keyword request for the list screen's presenter by asking the repository
 * manager for the Retrofit WallpaperApi service. The gson and application fields are filled by
 * WallpaperFunnyListActivityModel_MembersInjector and cleared in onDestroy.
 */
package com.android.theme.xiu.app.wallpaper.recommend.activity;

import android.app.Application;

import api.WallpaperApi;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.funny.SearchWordsApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class WallpaperFunnyListActivityModel extends BaseModel implements SearchWordsApi {

    Gson gson;
    Application application;

    public WallpaperFunnyListActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SearchWordsResp> doQuerySearchWords(BaseReq req) {
        // Returns the service's observable unchanged; threading and error handling are added by
        // the presenter.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class)
            .querySearchRecommendKeywords(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
