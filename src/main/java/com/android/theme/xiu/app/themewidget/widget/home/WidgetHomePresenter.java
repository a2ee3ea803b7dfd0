/*
 * Runs the home screen's three queries through the model and reports each result to the view.
 * Every query runs on the IO scheduler, delivers on the main thread, is bound to the view's
 * lifecycle, and goes through an ErrorSubscriber built with the injected error handler. A response
 * whose flag is false or whose data is null or empty goes down the failure path instead of the
 * success callback. Category requests use mfromType, so initParams should be called before
 * doQueryCategory; successful categories are cached in mCategoryList.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.req.WidgetListReq;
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
 * @description 首页数据处理层
 */
public class WidgetHomePresenter extends BasePresenter<WidgetHomeContract.Model, WidgetHomeContract.View> {
    /**
     * Set by the members injector after construction, so it is still null inside the constructor;
     * onDestroy nulls it again.
     */
    RxErrorHandler mErrorHandler;

    /**
     * One list instance for the presenter's whole life: each good category response clears and
     * refills it, and the same instance goes to the view and to getCategoryList.
     */
    private List<Category> mCategoryList = new ArrayList<>();

    public WidgetHomePresenter(WidgetHomeContract.Model model, WidgetHomeContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void doQueryCategory() {
        Logger.log("alex", TAG + "-> doQueryCategory");
        // The from-type is passed both to the constructor and to the setter.
        WidgetListReq req = new WidgetListReq(mfromType);
        req.setFromType(mfromType);
        // The doOnSubscribe and doFinally hooks are empty; the lifecycle binding ends the request
        // when the view's lifecycle ends.
        mModel.doQueryCategory(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
        }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryCategoryResp>(mErrorHandler) {
            @Override
            public void onNext(QueryCategoryResp resp) {
                super.onNext(resp);
                if (mRootView != null) {
                    // Unlike the other two queries, a bad response calls the view's onError
                    // directly with null, skipping the error handler, and leaves the cached list
                    // holding the previous result.
                    if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                        mRootView.onError(null);
                    } else {
                        mCategoryList.clear();
                        mCategoryList.addAll(resp.getData());
                        mRootView.onCategorySuccess(mCategoryList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error handler sees the failure first; the view is told only if it is still
                // attached.
                super.onError(e);
                if (mRootView != null)
                    mRootView.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * Stays 0 until initParams is called.
     */
    int mfromType;
    public void initParams(int fromType){
        this.mfromType = fromType;
    }

    public void doQueryHomeFunctionList() {
        Logger.log("alex", TAG + "-> doQueryHomeFunctionList");
        // Always sends the fixed argument 1.
        mModel.doQueryHomeFunctionList(new QueryHomeEnterReq(1))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<HomeFunctionResp>(mErrorHandler) {
                    @Override
                    public void onNext(HomeFunctionResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                                // Calls this subscriber's own onError, so a bad response takes the
                                // same path as a network failure: handler first, then
                                // onFunctionFailed.
                                onError(new Throwable());
                            } else {
                                mRootView.onFunctionSuccess(resp.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null)
                            mRootView.onFunctionFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void doQuerySearchWords() {
        Logger.log("alex",TAG+"-> doQuerySearchWords");
        // A BaseReq with no arguments.
        mModel.doQuerySearchWords(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<SearchWordsResp>(mErrorHandler) {
            @Override
            public void onNext(SearchWordsResp resp) {
                super.onNext(resp);
                if(mRootView != null){
                    if(!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()){
                        // As with the function list, a bad response reuses this subscriber's
                        // onError and ends in onSearchWordsFailed.
                        onError(new Throwable());
                    }else {
                        mRootView.onSearchWordsSuccess(resp.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mRootView != null)
                    mRootView.onSearchWordsFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns the live cached list, not a copy, so later category responses change what callers
     * hold.
     */
    public List<Category> getCategoryList() {
        return mCategoryList;
    }
}
