/*
 * Fetches the home screen's categories, function entries and search words and passes the results
 * to the view. Each query subscribes to the model's Observable on the io scheduler, receives
 * results on the main thread and ties the subscription to the view's lifecycle. A response counts
 * as usable only when its flag is set and its data list is non-empty; anything else is reported to
 * the view as a failure. Categories from the last usable response are kept in one list, which is
 * shared with the view and returned by getCategoryList.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 首页分类、功能入口与搜索词
 */
public class ThemeHomePresenter extends BasePresenter<ThemeHomeContract.Model, ThemeHomeContract.View> {

    /**
     * Null after construction; the members injector assigns it afterwards. It must be set before
     * any query runs, because each subscriber is built with it.
     */
    RxErrorHandler mErrorHandler;
    /**
     * One list instance reused across responses; a failed or empty response leaves its earlier
     * contents in place.
     */
    private List<Category> mCategoryList = new ArrayList<>();

    public ThemeHomePresenter(ThemeHomeContract.Model model, ThemeHomeContract.View rootView) {
        super(model, rootView);
    }

    public void doQueryCategory() {
        Logger.d("jdoe", TAG + "-> doQueryCategory");
        // subscribeOn moves the request to an io thread, observeOn brings the callbacks back to
        // the main thread where the view is called, and bindToLifecycle ends the subscription
        // along with the view's lifecycle.
        mModel.doQueryCategory(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryCategoryResp>(mErrorHandler) {

                    @Override
                    public void onNext(QueryCategoryResp resp) {
                        super.onNext(resp);
                        // With no view attached the response is dropped entirely, including the
                        // category list update.
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // Clear then addAll keeps the same list object, so a reference
                                // already given to the view sees the new categories.
                                mCategoryList.clear();
                                mCategoryList.addAll(resp.getData());
                                mRootView.onCategorySuccess(mCategoryList);
                            } else {
                                // For example, a response with flag true and an empty data list
                                // lands here. Unlike the other two queries, this reports a null
                                // throwable to the view and skips this subscriber's own onError.
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    public void doQueryHomeFunctionList() {
        Logger.d("jdoe", TAG + "-> doQueryHomeFunctionList");
        mModel.doQueryHomeFunctionList(new QueryHomeEnterReq(1))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<HomeFunctionResp>(mErrorHandler) {

                    @Override
                    public void onNext(HomeFunctionResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.onFunctionSuccess(resp.getData());
                            } else {
                                // A bad response goes through this subscriber's onError, so it
                                // runs the base error handling and then onFunctionFailed, the same
                                // path as a network error.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onFunctionFailed();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    public void doQuerySearchWords() {
        Logger.d("jdoe", TAG + "-> doQuerySearchWords");
        mModel.doQuerySearchWords(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<SearchWordsResp>(mErrorHandler) {

                    @Override
                    public void onNext(SearchWordsResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.onSearchWordsSuccess(resp.getData());
                            } else {
                                // Same pattern as the function list: flag false, or null or empty
                                // data, ends in onSearchWordsFailed.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onSearchWordsFailed();
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    public List<Category> getCategoryList() {
        // Returns the live list, not a copy, so a caller's changes also change what the view was
        // given.
        return mCategoryList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference after the base class cleanup has run.
        this.mErrorHandler = null;
    }
}
