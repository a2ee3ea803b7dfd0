/*
 * Requests queryAmuseHome with an empty BaseReq and turns the response into one of two view calls:
 * showHomeInfo for a successful response that has data, and showMessage otherwise. The request
 * runs on the io scheduler, results are delivered on the main thread, and the subscription is
 * bound to the view's lifecycle. Stream errors pass through the shared RxErrorHandler before the
 * view's onError sees them. errorHandler is assigned from outside by
 * FunnyHomePresenter_MembersInjector and cleared in onDestroy.
 */
package com.android.theme.xiu.app.funny;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAmuseHomeResp;
import com.jess.arms.mvp.BasePresenter;

import funny.home.di.FunnyHomeModelContract;
import funny.home.di.FunnyHomeViewContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import util.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.account.ErrorSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

public class FunnyHomePresenter extends BasePresenter<FunnyHomeModelContract, FunnyHomeViewContract> {
    /**
     * Package-private so FunnyHomePresenter_MembersInjector can assign it. It is handed to the
     * ErrorSubscriber that each loadData call creates, and it is null after onDestroy.
     */
    RxErrorHandler errorHandler;

    public FunnyHomePresenter(FunnyHomeModelContract model, FunnyHomeViewContract rootView) {
        super(model, rootView);
    }


    private static void showLoading(Disposable d) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }

    /**
     * Starts the same request as loadData. Only exceptions thrown while building and subscribing
     * the chain are caught and logged here; failures of the request itself arrive in onError.
     */
    public void dropDown() {

        try {
            loadData();
        } catch (Exception e) {
            Logger.e("jdoe", TAG + " -> dropDown", e);
        }
    }

    public void loadData() {
        // doFinally runs after success, error or disposal. So hideLoading also runs when the
        // lifecycle binding cancels the request.
        mModel.queryAmuseHome(new BaseReq()).subscribeOn(Schedulers.io())
                .doOnSubscribe(FunnyHomePresenter::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(FunnyHomePresenter::hideLoading).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryAmuseHomeResp>(errorHandler) {

                    @Override
                    public void onNext(QueryAmuseHomeResp resp) {
                        super.onNext(resp);
                        // A response can arrive after the view has been released, and it is then
                        // ignored.
                        if (FunnyHomePresenter.this.mRootView == null) {
                            return;
                        }
                        // A response is usable only if its flag is true and its data is non-null.
                        // For example, flag true with null data still shows resp.getMsg().
                        if (!resp.isFlag() || resp.getData() == null) {
                            FunnyHomePresenter.this.mRootView.showMessage(resp.getMsg());
                        } else {
                            FunnyHomePresenter.this.mRootView.showHomeInfo(resp.getData());
                        }

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the error to errorHandler first. The view is told
                        // only if it still exists.
                        super.onError(e);
                        if (FunnyHomePresenter.this.mRootView != null) {
                            FunnyHomePresenter.this.mRootView.onError(e);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
