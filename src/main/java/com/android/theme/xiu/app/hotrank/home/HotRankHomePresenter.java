/*
 * Fetches hot themes page by page through the model and keeps the collected list across calls.
 * Each request uses pageIndex with a fixed page size of 20. It runs on the io scheduler, delivers
 * results on the main thread and is tied to the view's lifecycle. A successful response appends to
 * themes, reports the new range and the has-more flag to the view, and moves to the next page only
 * when more remain.
 */
package com.android.theme.xiu.app.hotrank.home;

import com.android.theme.xiu.model.entity.HotThemeInfo;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryHotThemeListResp;
import com.jess.arms.mvp.BasePresenter;

import hotrank.HotRankService;
import hotrank.HotRankView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

public class HotRankHomePresenter extends BasePresenter<HotRankService, HotRankView> {
    /**
     * Starts at 1, and only page 1 clears the list before appending.
     */
    private int pageIndex = 1;
    private int loadStart;
    private int newCount;
    private List<HotThemeInfo> themes = new ArrayList<>();
    /**
     * Set by HotRankHomePresenter_MembersInjector and cleared in onDestroy; each request passes it
     * to its ErrorSubscriber.
     */
    RxErrorHandler errorHandler;

    public HotRankHomePresenter(HotRankService model, HotRankView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void requestHotThemes() {
        BaseQueryReq req = new BaseQueryReq(pageIndex, 20);
        mModel.queryHotThemes(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onSubscribeStart(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onRequestFinished();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryHotThemeListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryHotThemeListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null && resp != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                // Only the first page replaces the list; later pages are appended
                                // to it.
                                if (pageIndex == 1) {
                                    themes.clear();
                                }
                                // Example: with 20 themes already held and 15 returned, loadStart
                                // is 20 and newCount is 15.
                                loadStart = themes.size();
                                themes.addAll(resp.getData());
                                newCount = themes.size() - loadStart;
                                mRootView.showHotThemes(themes, loadStart, newCount);
                                mRootView.hasMore(resp.has_more());
                                // When no more pages remain, pageIndex is left where it is.
                                if (resp.has_more()) {
                                    pageIndex = pageIndex + 1;
                                    Logger.debug("morgan", TAG + " -> mCurrPageIndex:" + pageIndex);
                                }
                            } else {
                                // A response whose flag is false or whose data is null is reported
                                // to the view as an error with a null throwable.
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
                    public void onComplete() {

                    }
                });
    }

    /**
     * Empty hooks, called from doOnSubscribe and doFinally.
     */
    private static void onSubscribeStart(Disposable d) throws Exception {
    }

    private static void onRequestFinished() throws Exception {
    }
}
