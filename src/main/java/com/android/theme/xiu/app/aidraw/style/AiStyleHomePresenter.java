/*
 * Fetches AI home styles from AiStyleModel and forwards them to AiStyleView. The request is
 * subscribed on the IO scheduler, delivered on the main thread and bound to the view's lifecycle.
 * errorHandler comes from AiStyleHomePresenter_MembersInjector and must be set before
 * loadAiHomeStyles runs.
 */
package com.android.theme.xiu.app.aidraw.style;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAiHomeStyleResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import aistyle.AiStyleModel;
import aistyle.AiStyleView;

import app.account.ErrorSubscriber;

public class AiStyleHomePresenter extends BasePresenter<AiStyleModel, AiStyleView> {
    RxErrorHandler errorHandler;

    public AiStyleHomePresenter(AiStyleModel aiStyleModel, AiStyleView aiStyleView) {
        super(aiStyleModel, aiStyleView);
    }

    private static void onStyleFinally() throws Exception {
    }

    private static void onStyleSubscribe(Disposable disposable) throws Exception {
    }

    public void loadAiHomeStyles() {
        this.mModel.queryAiHomeStyles(new BaseReq()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onStyleSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onStyleFinally()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorSubscriber<QueryAiHomeStyleResp>(this.errorHandler) {
            @Override
            public void onNext(QueryAiHomeStyleResp queryAiHomeStyleResp) {
                super.onNext(queryAiHomeStyleResp);
                if (AiStyleHomePresenter.this.mRootView != null) {
                    // A flagged, non-null, non-empty list reaches onSuccess. Anything else becomes
                    // onError(null), which the fragment treats like a failed request.
                    if (queryAiHomeStyleResp.isFlag() && queryAiHomeStyleResp.getData() != null && !queryAiHomeStyleResp.getData().isEmpty()) {
                        AiStyleHomePresenter.this.mRootView.onSuccess(queryAiHomeStyleResp.getData());
                    } else {
                        AiStyleHomePresenter.this.mRootView.onError(null);
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                if (AiStyleHomePresenter.this.mRootView != null) {
                    // Failures reach the view with their throwable after the base subscriber has
                    // handled them.
                    AiStyleHomePresenter.this.mRootView.onError(th);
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
        // Releases the handler after the base teardown.
        this.errorHandler = null;
    }
}
