/*
 * Presents the wallpaper home screen by running three model queries (home function entries, search
 * words and a column's video list). Each query runs on an IO thread, delivers its results on the
 * main thread and is bound to the view's lifecycle. Every subscriber checks that the view is still
 * present before calling it. The first two queries treat a false flag or empty data as an error
 * and route it through onError to the view's failure callback. The error handler is assigned after
 * construction and cleared in onDestroy.
 */
package com.android.theme.xiu.app.wallpaper.main;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.req.QueryHotColumnsReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BasePresenter;

import wallpapermain.WallpaperMainModel2;
import wallpapermain.WallpaperMainView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class WallpaperMainPresenter extends BasePresenter<WallpaperMainModel2, WallpaperMainView> {

    /**
     * Package-private so WallpaperMainPresenter_MembersInjector can assign it; each
     * ErrorSubscriber created below receives whatever value it holds at that moment.
     */
    RxErrorHandler errorHandler;

    public WallpaperMainPresenter(WallpaperMainModel2 model, WallpaperMainView rootView) {
        super(model, rootView);
    }

    /**
     * Called through doOnSubscribe with the subscription's Disposable when doQueryHomeFunctionList
     * starts its request.
     */
    private static void startLoading(Disposable disposable) throws Exception {
    }

    /**
     * Called through doFinally once the home function request completes, fails or is disposed.
     */
    private static void stopLoading() throws Exception {
    }
    public void doQueryHomeFunctionList() {
        Logger.log("alex",TAG + "-> doQueryHomeFunctionList");
        // subscribeOn runs the model request on the IO scheduler, and observeOn switches the later
        // steps, including the subscriber callbacks, to the main thread.
        mModel.doQueryHomeFunctionList(new QueryHomeEnterReq(4)).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> startLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> stopLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<HomeFunctionResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view may already be detached when a callback arrives, so the view
                        // call is skipped then.
                        if (null == mRootView) return;
                        mRootView.onFunctionFailed();
                    }

                    @Override
                    public void onNext(HomeFunctionResp resp) {
                        super.onNext(resp);
                        if (null == mRootView) return;

                        // A response counts as success only with a true flag and a non-empty list;
                        // for example, a true flag with an empty list goes through onError to
                        // onFunctionFailed.
                        if (resp.isFlag() && resp.getData() !=null && !resp.getData().isEmpty()) {
                            mRootView.onFunctionSuccess(resp.getData());
                        } else {
                            onError(new Throwable());
                        }
                    }
                });
    }

    public void doQuerySearchWords() {
        Logger.log("alex",TAG + "-> doQuerySearchWords");
        // Same pipeline as the home function query, with a plain BaseReq and no-op subscribe and
        // finally actions.
        mModel.doQuerySearchWords(new BaseReq()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<SearchWordsResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null == mRootView) return;
                        mRootView.onSearchWordsFailed();
                    }

                    @Override
                    public void onNext(SearchWordsResp resp) {
                        super.onNext(resp);
                        if (null == mRootView) return;

                        if (resp.isFlag() && resp.getData() !=null && !resp.getData().isEmpty()) {
                            mRootView.onSearchWordsSuccess(resp.getData());
                        } else {
                            onError(new Throwable());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer references the handler.
        errorHandler = null;
    }

    /**
     * 根据栏目编号查询数据
     */
    public void queryHotColumns(int id) {
        if (mModel == null) {
            return;
        }
        mModel.queryHotColumns(new QueryHotColumnsReq(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {

                    @Override
                    public void onNext(QueryVideoResp hotColumnsResp) {
                        super.onNext(hotColumnsResp);
                        if (null == mRootView) return;
                        // A false flag or an empty list makes no view call here; the view only
                        // hears of an error, through onVideoLoadFinished.
                        if (null != hotColumnsResp && hotColumnsResp.isFlag()) {
                            if (hotColumnsResp.getData() != null && !hotColumnsResp.getData().isEmpty()) {
                                mRootView.onVideoListSuccess(hotColumnsResp.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Does not call super.onError, unlike the other subscribers in this class.
                        if (null == mRootView) return;
                        mRootView.onVideoLoadFinished();
                    }
                });
    }
}
