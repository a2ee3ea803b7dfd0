/*
 * Loads the found-home data for the view. dropDown calls requestFoundHome, which runs the model
 * query on the io scheduler, delivers results on the Android main thread, ties the subscription to
 * the view's lifecycle, and routes the response to onSuccess, showMessage or onError.
 * rxErrorHandler is assigned by FoundHomePresenter_MembersInjector after construction and cleared
 * in onDestroy.
 */
package com.android.theme.xiu.app.found;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryFoundHomeResp;
import com.jess.arms.mvp.BasePresenter;

import app.foundhome.FoundHomeApi;
import app.foundhome.FoundHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

public class FoundHomePresenter extends BasePresenter<FoundHomeApi, FoundHomeView> {

    /**
     * Package-private so the members injector in the same package can assign it; it is null until
     * injected.
     */
    RxErrorHandler rxErrorHandler;

    public FoundHomePresenter(FoundHomeApi model, FoundHomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rxErrorHandler = null;
    }

    public void dropDown() {
        // Catches only exceptions thrown while building the subscription; failures of the request
        // itself arrive in the subscriber's onError.
        try {
            requestFoundHome();
        } catch (Exception e) {
            Logger.e("mira", TAG + " -> dropDown", e);
        }
    }

    public void requestFoundHome() {
        mModel.queryFoundHome(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onRequestSubscribed(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onRequestFinished();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryFoundHomeResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryFoundHomeResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Success needs both a true flag and non-null data; any other response
                            // shows its msg, and the fragment then hides loading.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onSuccess(resp.getData());
                            } else {
                                mRootView.showMessage(resp.getMsg());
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

    private static void onRequestSubscribed(Disposable disposable) throws Exception {
    }

    private static void onRequestFinished() throws Exception {
    }
}
