/*
 * Pages through the compilation list for SpecialHomeView, 20 items per request, keeping every page
 * loaded so far. dropDown resets to page one and calls requestCompilations, which queries the
 * model on an IO thread, handles results on the main thread and is bound to the view's lifecycle.
 * A non-empty successful response is appended, the whole list is passed to onSuccess, and the page
 * advances only when the server reports more; anything else goes to onError, which tells the view
 * which page failed.
 */
package com.android.theme.xiu.app.special.home;

import com.android.theme.xiu.model.entity.CompilationInfo;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;
import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import specialhome.SpecialHomeService;
import specialhome.SpecialHomeView;

public class SpecialHomePresenter extends BasePresenter<SpecialHomeService, SpecialHomeView> {
    /**
     * Set by SpecialHomePresenter_MembersInjector and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    /**
     * One-based number of the page the next requestCompilations call asks for.
     */
    private int page = 1;
    private List<CompilationInfo> compilations = new ArrayList<>();

    public SpecialHomePresenter(SpecialHomeService service, SpecialHomeView rootView) {
        super(service, rootView);
    }

    public void dropDown() {
        try {
            page = 1;
            requestCompilations();
        } catch (Exception ex) {
            Logger.e("jake", TAG + " -> dropDown", ex);
        }
    }

    public void requestCompilations() {
        BaseQueryReq req = new BaseQueryReq(page, 20);
        mModel.queryCompilationList(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            onSubscribeStart(disposable);
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            onRequestTerminate();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryCompilationListResp>(errorHandler) {
            @Override
            public void onNext(QueryCompilationListResp resp) {
                try {
                    super.onNext(resp);
                    if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                        // A first-page response starts a new list: after pages 1 and 2 hold 40
                        // items, a refresh returning 20 leaves 20.
                        if (page == 1) {
                            compilations = new ArrayList<>();
                        }
                        compilations.addAll(resp.getData());
                        mRootView.onSuccess(compilations);
                        mRootView.hasMore(resp.has_more());
                        // Only a response with more data moves the counter, so the next load-more
                        // asks for the following page.
                        if (resp.has_more()) {
                            page++;
                        }
                    } else {
                        // A false flag or null or empty data is routed through this subscriber's
                        // onError, so the view gets showError with the current page.
                        this.onError(new Throwable());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The view may already be detached, so showError is skipped then.
                if (mRootView != null) {
                    mRootView.showError(page, t);
                }
            }
        });
    }

    /**
     * Empty hooks run on subscribe and when the request ends.
     */
    private static void onRequestTerminate() throws Exception {
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
