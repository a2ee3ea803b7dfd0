/*
 * Supplies the search screen's two network calls. Each asks the repository manager for the
 * WallpaperApi Retrofit service and returns its Observable unsubscribed, leaving threading and
 * subscription to the presenter.
 */
package com.android.theme.xiu.app.setskin.search;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryKeywordListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import app.skinsearch.SkinSearchRepository;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class SkinSearchModel extends BaseModel implements SkinSearchRepository{

    public SkinSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq req) {
        // The request carries the page, page size, column id and keyword that loadVideos put into
        // it.
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byHomeEnter(req);
    }

    @Override
    public Observable<QueryKeywordListResp> querySearchKeywords(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).querySearchKeywordListV3(req);
    }

}
