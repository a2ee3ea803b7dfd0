/*
 * Model layer for the custom vote screen: submitVote forwards a DoVoteReq to WallpaperApi.doVote
 * through a Retrofit service obtained from the repository manager.
 */
package com.android.theme.xiu.app.vote.custom;

import android.app.Application;

import com.android.theme.xiu.model.req.DoVoteReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import customvote.CustomVoteService;

public class CustomVoteActivityModel extends BaseModel implements CustomVoteService {
	Gson gson;
	Application application;
	
	public CustomVoteActivityModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.gson = null;
		this.application = null;
	}
	
	@Override
	public Observable<BaseResp> submitVote(DoVoteReq doVoteReq) {
		// Returns the Retrofit call as a cold Observable, so no request is sent until
		// CustomVoteActivityPresenter.doVote subscribes to it.
		return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).doVote(doVoteReq);
	}
}
