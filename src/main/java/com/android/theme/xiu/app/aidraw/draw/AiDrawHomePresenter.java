/*
 * Drives the AI drawing screen. Each public method runs one model request on the IO scheduler,
 * delivers the result on the main thread and ties the stream to the view's lifecycle. It then
 * turns the response into a single view callback. A response counts as usable only when its flag
 * is set and its data is present (and, for lists, non-empty); otherwise the presenter reports null
 * or a fixed fallback. errorHandler is filled by AiDrawHomePresenter_MembersInjector and is read
 * whenever a subscriber is built, so injection has to happen before any request.
 */
package com.android.theme.xiu.app.aidraw.draw;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SubmitImgReq;
import com.android.theme.xiu.model.resp.QueryImgDescResp;
import com.android.theme.xiu.model.resp.QueryStyleResp;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BasePresenter;

import aidraw.AiDrawHomeContract;
import aidraw.AiDrawView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

public class AiDrawHomePresenter extends BasePresenter<AiDrawHomeContract, AiDrawView> {
    /**
     * Handed to every ErrorSubscriber built below. It is set from outside through the members
     * injector and nulled in onDestroy.
     */
    RxErrorHandler errorHandler;

    public AiDrawHomePresenter(AiDrawHomeContract model, AiDrawView rootView) {
        super(model, rootView);
    }

    private static void onImgDescFinally() throws Exception {
    }

    private static void onImgDescSubscribe(Disposable disposable) throws Exception {
    }

    private static void onStyleListFinally() throws Exception {
    }

    private static void onStyleListSubscribe(Disposable disposable) throws Exception {
    }

    private static void onStylesFinally() throws Exception {
    }

    private static void onStylesSubscribe(Disposable disposable) throws Exception {
    }

    private static void onSubmitFinally() throws Exception {
    }

    private static void onSubmitSubscribe(Disposable disposable) throws Exception {
    }

    public void loadImgDesc() {
        // Work is subscribed on Schedulers.io() and results are observed on the Android main
        // thread. The lifecycle binding stops delivery once the view's lifecycle ends.
        this.mModel.queryImgDesc(new BaseReq()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onImgDescSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onImgDescFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorSubscriber<QueryImgDescResp>(this.errorHandler) {
            @Override
            public void onNext(QueryImgDescResp queryImgDescResp) {
                super.onNext(queryImgDescResp);
                // The view is re-checked because it can be detached by the time the response
                // arrives. Only a flagged response with data reaches the view; anything else is
                // dropped without a callback.
                boolean hasView = AiDrawHomePresenter.this.mRootView != null;
                if (hasView && queryImgDescResp.isFlag() && queryImgDescResp.getData() != null) {
                    AiDrawHomePresenter.this.mRootView.onSuccess(queryImgDescResp.getData().getDesc());
                }
            }

            @Override
            public void onError(Throwable th) {
                // Errors go only to the base subscriber here, and the view gets no callback, so it
                // keeps whatever it already shows.
                super.onError(th);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadStyleList() {
        // Uses queryKeywordList and always answers through onStyleListLoaded, with the same thread
        // and lifecycle setup as loadImgDesc.
        this.mModel.queryKeywordList(new BaseReq()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onStyleListSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onStyleListFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorSubscriber<QueryStyleResp>(this.errorHandler) {
            @Override
            public void onNext(QueryStyleResp queryStyleResp) {
                super.onNext(queryStyleResp);
                if (AiDrawHomePresenter.this.mRootView != null) {
                    // A null list, a false flag or an empty list all collapse into
                    // onStyleListLoaded(null), so the view needs only one null check for "nothing
                    // to show".
                    if (queryStyleResp.isFlag() && queryStyleResp.getData() != null && !queryStyleResp.getData().isEmpty()) {
                        AiDrawHomePresenter.this.mRootView.onStyleListLoaded(queryStyleResp.getData());
                    } else {
                        AiDrawHomePresenter.this.mRootView.onStyleListLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                // A failed request reports the same null as an empty response, after the base
                // subscriber has handled the error.
                super.onError(th);
                if (AiDrawHomePresenter.this.mRootView != null) {
                    AiDrawHomePresenter.this.mRootView.onStyleListLoaded(null);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadStyles() {
        // Uses queryStyleList. Unlike loadStyleList, it reports problems through onError instead
        // of a null list.
        this.mModel.queryStyleList(new BaseReq()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onStylesSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onStylesFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorSubscriber<QueryStyleResp>(this.errorHandler) {
            @Override
            public void onNext(QueryStyleResp queryStyleResp) {
                super.onNext(queryStyleResp);
                if (AiDrawHomePresenter.this.mRootView != null) {
                    if (queryStyleResp.isFlag() && queryStyleResp.getData() != null && !queryStyleResp.getData().isEmpty()) {
                        AiDrawHomePresenter.this.mRootView.onSuccess(queryStyleResp.getData());
                    } else {
                        // An unusable response is signalled as onError(null), so the view's
                        // onError must accept a null throwable; a real failure passes its
                        // throwable below.
                        AiDrawHomePresenter.this.mRootView.onError(null);
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                if (AiDrawHomePresenter.this.mRootView != null) {
                    AiDrawHomePresenter.this.mRootView.onError(th);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void submitImg(String str, String str2) {
        // str is the description and str2 the style code, in the order SubmitImgReq receives them.
        Logger.log("dev", this.TAG + " -> submitImg :  desc : " + str + " styleCode : " + str2);
        this.mModel.submitImg(new SubmitImgReq(str, str2)).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onSubmitSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onSubmitFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorSubscriber<SubmitImgResp>(this.errorHandler) {
            @Override
            public void onNext(SubmitImgResp submitImgResp) {
                super.onNext(submitImgResp);
                if (AiDrawHomePresenter.this.mRootView != null) {
                    // On a flagged response with data, the server's status, message and request id
                    // are passed to the view unchanged.
                    if (submitImgResp.isFlag() && submitImgResp.getData() != null) {
                        AiDrawView aiDrawView = AiDrawHomePresenter.this.mRootView;
                        int status = submitImgResp.getData().getStatus();
                        String msg = submitImgResp.getData().getReturn_msg();
                        String requestId = submitImgResp.getData().getRequestId();
                        aiDrawView.onSubmitResult(status, msg, requestId);
                    } else {
                        // Fallback for an unusable response: status 0, a fixed Chinese retry-later
                        // message and request id "0". onError sends the identical triple, so the
                        // view sees both cases the same way.
                        AiDrawHomePresenter.this.mRootView.onSubmitResult(0, "当前排队人数过多，请稍后再试!", "0");
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                if (AiDrawHomePresenter.this.mRootView != null) {
                    AiDrawHomePresenter.this.mRootView.onSubmitResult(0, "当前排队人数过多，请稍后再试!", "0");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference once the base class has torn the presenter down.
        this.errorHandler = null;
    }
}
