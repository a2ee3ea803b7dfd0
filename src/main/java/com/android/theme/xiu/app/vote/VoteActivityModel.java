/*
 * Supplies the vote screen's network calls. Both methods get the WallpaperApi Retrofit service
 * from the repository manager and return its Observable as is, leaving threading and subscription
 * to the presenter.
 */
package com.android.theme.xiu.app.vote;

import android.app.Application;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.DoVoteReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.VoteInfoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import vote.VoteModel;

/**
 * Model 层，提供投票页数据
 */
public class VoteActivityModel extends BaseModel implements VoteModel{

    Gson gson;
    Application application;

    /**
     * The repository manager is reached later as mRepositoryManager by both calls.
     */
    public VoteActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VoteInfoResp> queryVoteInfo(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryVoteInfo(req);
    }

    @Override
    public Observable<BaseResp> doVote(DoVoteReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).doVote(req);
    }

    /**
     * Drops the Gson and Application references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
