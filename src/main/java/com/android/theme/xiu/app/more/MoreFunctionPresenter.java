/*
 * Runs the function-list query for MoreFunctionView and turns the response into a success or
 * failure callback on that view. The model supplies the request Observable. The presenter runs it
 * on the io scheduler, delivers results on the main thread and ties the subscription to the view's
 * lifecycle.
 */
package com.android.theme.xiu.app.more;

import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;
import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import morefunction.MoreFunctionService;
import morefunction.MoreFunctionView;

import com.jess.arms.utils.RxLifecycleUtils;

public class MoreFunctionPresenter extends BasePresenter<MoreFunctionService, MoreFunctionView> {
    /**
     * Set by MoreFunctionPresenterInjector; null until injected and again after onDestroy.
     */
    RxErrorHandler errorHandler;

    public MoreFunctionPresenter(MoreFunctionService model, MoreFunctionView mRootView) {
        super(model, mRootView);
    }


    public void doQueryHomeFunctionList() {
        Logger.d("orin", this.TAG + "-> doQueryHomeFunctionList");
        // The request is built with the fixed argument 2.
        mModel.doQueryHomeFunctionList(new QueryHomeEnterReq(2)).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<HomeFunctionResp>(errorHandler) {
            @Override
            public void onNext(HomeFunctionResp bizResponseBodyMsgBean) {
                super.onNext(bizResponseBodyMsgBean);
                if (mRootView != null) {
                    if (bizResponseBodyMsgBean.isFlag() && bizResponseBodyMsgBean.getData() != null && !bizResponseBodyMsgBean.getData().isEmpty()) {
                        mRootView.onFunctionSuccess(bizResponseBodyMsgBean.getData());
                    } else {
                        onError(new Throwable());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // The ErrorSubscriber base handles the error first; then the view is told the load
                // failed.
                super.onError(t);
                if (mRootView != null) {
                    mRootView.onFunctionFailed();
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
        this.errorHandler = null;
    }
}
