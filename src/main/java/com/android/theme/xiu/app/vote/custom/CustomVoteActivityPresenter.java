/*
 * Sends a custom vote to the server and reports the result to CustomVoteView. doVote builds a
 * DoVoteReq, runs the call on the io scheduler and delivers results on the main thread. It also
 * ties the subscription to the view's lifecycle. A successful response goes to setLoading, and
 * failures go to onError.
 */
package com.android.theme.xiu.app.vote.custom;

import com.android.theme.xiu.model.entity.VoteItem;
import com.android.theme.xiu.model.req.DoVoteReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import customvote.CustomVoteService;
import customvote.CustomVoteView;

public class CustomVoteActivityPresenter extends BasePresenter<CustomVoteService, CustomVoteView> {
	RxErrorHandler errorHandler;
	
	public CustomVoteActivityPresenter(CustomVoteService model, CustomVoteView rootView) {
		super(model, rootView);
	}
	
	public void doVote(VoteItem item, int type) {
		Logger.log("arthur", "doVote");
		
		// A null item is ignored, and the view gets no callback.
		if (item == null) return;
		
		DoVoteReq doVoteReq = new DoVoteReq(item.getId(), item.getName(), type);
		mModel.submitVote(doVoteReq).subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> onSubscribeStart(disposable))
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> onFinallyComplete())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
				//注册异常处理
				.subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {
					@Override
					public void onNext(BaseResp baseResp) {
						super.onNext(baseResp);
						Logger.log("arthur", "doVote onNext" + new Gson().toJson(baseResp));
						// A null response or a detached view is treated as an error. It is routed
						// to onError below with a bare Throwable, which also reaches
						// ErrorSubscriber.
						if (mRootView != null && baseResp != null) {
							mRootView.setLoading(baseResp.isFlag());
						} else {
							onError(new Throwable());
						}
					}
					
					@Override
					public void onComplete() {
					
					}
					
					@Override
					public void onError(Throwable t) {
						super.onError(t);
						if (mRootView != null) {
							mRootView.onError(t);
						}
					}
					
				});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
	}
	
	/**
	 * These two hooks run on subscription and on termination. They have empty bodies, so they add
	 * no side effects to the chain.
	 */
	private static void onSubscribeStart(Disposable disposable) throws Exception {
		
	}
	
	private static void onFinallyComplete() throws Exception {
		
	}
}
