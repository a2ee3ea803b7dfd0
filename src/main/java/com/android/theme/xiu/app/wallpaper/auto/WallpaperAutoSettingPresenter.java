/*
 * Fetches the wallpapers for one category and hands them to WallpaperAutoView. loadAutoWallpapers
 * builds a QueryAutoWallpaperListReq, runs it on the io scheduler, delivers results on the main
 * thread and binds the subscription to the view's lifecycle. A response with a true flag and a
 * non-empty list goes to onSuccess. Any other response calls onError(null).
 */
package com.android.theme.xiu.app.wallpaper.auto;

import com.android.theme.xiu.model.req.QueryAutoWallpaperListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import app.wallpaper5.WallpaperAutoApi;
import app.wallpaper5.WallpaperAutoView;

public class WallpaperAutoSettingPresenter extends BasePresenter<WallpaperAutoApi, WallpaperAutoView> {
	RxErrorHandler errorHandler;
	
	public WallpaperAutoSettingPresenter(WallpaperAutoApi model, WallpaperAutoView rootView) {
		super(model, rootView);
	}
	
	/**
	 * 加载自动换图
	 */
	public void loadAutoWallpapers(int categoryId) {
		// With no model injected, the call does nothing and the view gets no callback.
		if (mModel != null) {
			QueryAutoWallpaperListReq queryAutoWallpaperListReq
					= new QueryAutoWallpaperListReq(1, 5, categoryId);
			mModel.queryAutoWallpaperList(queryAutoWallpaperListReq).subscribeOn(Schedulers.io())
					.doOnSubscribe(disposable -> onSubscribeStart(disposable))
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally(() -> onFinallyComplete())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
					//注册异常处理
					.subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
						@Override
						public void onNext(QueryVideoResp queryVideoResp) {
							super.onNext(queryVideoResp);
							if (mRootView != null) {
								if (queryVideoResp.isFlag()
										&& queryVideoResp.getData() != null
										&& !queryVideoResp.getData().isEmpty()
								) {
									mRootView.onSuccess(queryVideoResp.getData());
								} else {
									// The view receives null here, so its onError must accept a
									// null Throwable.
									mRootView.onError(null);
								}
							}
						}
						
						@Override
						public void onError(Throwable t) {
							// Transport failures stop at ErrorSubscriber and its RxErrorHandler.
							// This method does not call the view.
							super.onError(t);
						}
						
					});
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
	}
	
	private static void onSubscribeStart(Disposable disposable) throws Exception {
		
	}
	
	private static void onFinallyComplete() throws Exception {
	
	}
	
}
