/*
 * Loads data for the search screen. Each query method builds a request, runs the SearchModel call
 * on the IO scheduler, switches to the main thread, ties the stream to the view's lifecycle and
 * hands non-empty results to a SearchView callback. errorHandler is written after construction by
 * HotSearchPresenter_MembersInjector, and it must be set before any query because each
 * ErrorSubscriber receives it when created. Only the hot-columns query reports failure to the
 * view. onDestroy clears errorHandler, so a query started afterwards passes null to
 * ErrorSubscriber.
 */
package com.android.theme.xiu.app.search;

import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.QueryHotColumnsResp;
import com.android.theme.xiu.model.resp.QueryKeywordListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import app.account.ErrorSubscriber;

import analytics.AnalyticsTracker;

import search.SearchModel;
import search.SearchView;

import com.jess.arms.utils.RxLifecycleUtils;

public class HotSearchPresenter extends BasePresenter<SearchModel, SearchView> {
    /**
     * Package-private so that HotSearchPresenter_MembersInjector, in the same package, can assign
     * it.
     */
    @Inject
    RxErrorHandler errorHandler;


    
      public HotSearchPresenter(SearchModel model, SearchView rootView) {
          super(model, rootView);
      }


        /**
         * Runs the base teardown first, then drops the error handler reference.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            this.errorHandler = null;
        }

        private static void onHotColumnsFinally() throws Exception {
        }

        private static void onHotColumnsSubscribe(Disposable disposable) throws Exception {
        }


        private static void onWidgetFinally() throws Exception {
        }

        private static void onWidgetSubscribe(Disposable disposable) throws Exception {
        }

        private static void onKeywordFinally() throws Exception {
        }

        private static void onKeywordSubscribe(Disposable disposable) throws Exception {
        }

        //请求热门栏目列表
        public void queryHotColumns() {
            // With no model the request is skipped entirely, and the view gets neither onSuccess
            // nor onFailed.
            if (mModel != null) {
                // subscribeOn runs the network call on an IO thread, while observeOn delivers
                // onNext and onError on the main thread. compose sits after observeOn, so disposal
                // at the end of the view's lifecycle stops delivery to the subscriber below it.
                this.mModel.queryHotColumns(new BaseReq())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> onHotColumnsSubscribe(disposable))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> onHotColumnsFinally())
                        .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                        .subscribe(new ErrorSubscriber<QueryHotColumnsResp>(this.errorHandler) {
                            public void onNext(QueryHotColumnsResp resp) {
                                super.onNext(resp);
                                // A null response or a missing view is ignored outright, and
                                // neither success nor failure is reported.
                                if (mRootView != null && resp != null) {
                                    // A false flag, null data or an empty list counts as failure.
                                    // For example, flag true with zero columns goes to onError,
                                    // and the view shows its failed state just as it would for a
                                    // network error.
                                    if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                        HotSearchPresenter.this.mRootView.onSuccess(resp.getData());
                                    } else {
                                        onError(new Throwable());
                                    }
                                }
                            }

                            // ErrorSubscriber handles the throwable first, then the view is told.
                            // This runs both for real stream errors and for the plain Throwable
                            // raised in onNext.
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mRootView != null) {
                                    HotSearchPresenter.this.mRootView.onFailed();
                                }
                            }
                        });
            }

        }

    public void queryKeywordList() {
        if (mModel != null) {
            this.mModel.queryKeywordList(new BaseReq()).subscribeOn(Schedulers.io()).doOnSubscribe(
                    disposable -> onKeywordSubscribe(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(
                    () -> onKeywordFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(
                    new ErrorSubscriber<QueryKeywordListResp>(this.errorHandler) {

                        public void onNext(QueryKeywordListResp resp) {
                            super.onNext(resp);
                            // All five conditions must hold; a false flag or an empty keyword list
                            // is dropped without any view callback.
                            if (mRootView != null && resp != null && resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                HotSearchPresenter.this.mRootView.onKeywordListSuccess(resp.getData());
                            }
                        }

                        // Only the base ErrorSubscriber handling runs, and the view is never told
                        // that the keyword load failed.
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    public void doQueryWidgetList() {
        Logger.log("mira", TAG + "-> doQueryThemeList");
        // Requests widgets with a WidgetListReq built from 0 and 4, using the same thread and
        // lifecycle chain as the other queries.
        this.mModel.doQueryWidgetList(new WidgetListReq(0, 4)).subscribeOn(Schedulers.io()).doOnSubscribe(
                disposable -> onWidgetSubscribe(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(
                () -> onWidgetFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(
                new ErrorSubscriber<WidgetListResp>(this.errorHandler) {

                    // Overridden with an empty body, so completion triggers nothing beyond the
                    // doFinally hook.
                    public void onComplete() {
                    }

                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    public void onNext(WidgetListResp resp) {
                        super.onNext(resp);
                        // A false flag or an empty list is dropped silently; only a non-empty list
                        // reaches onWidgetSuccess.
                        if (mRootView != null && resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            HotSearchPresenter.this.mRootView.onWidgetSuccess(resp.getData());
                        }
                    }
                });
    }

    /**
     * 埋点
     */
    public void logSearchEvent() {
        // Sends one event with count 1 on path ev.wp_search under the log name save_search_log.
        // operate carries the ordinal of TAB_OPERATE.ACCESS, so reordering that enum's constants
        // changes the number that is sent.
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance())
                .evPath("ev.wp_search")
                .operate(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .count(1)
                .logName("save_search_log")
                .send();
    }
}
