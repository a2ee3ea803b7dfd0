/*
 * Runs one result query for the waiting screen and turns every outcome into a showResult call on
 * the view. The request goes out on the io scheduler and is delivered on the main thread. The
 * stream is bound to the view's lifecycle. errorHandler is set through
 * AiWaitingPresenter_MembersInjector and is passed to the ErrorSubscriber.
 */
package com.android.theme.xiu.app.aidraw.wait;

import com.android.theme.xiu.model.req.AiImgResultReq;
import com.android.theme.xiu.model.resp.QueryImgResultResp;
import com.jess.arms.mvp.BasePresenter;

import aidraw.IAiWaitingModel;
import aidraw.IAiWaitingView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class AiWaitingPresenter extends BasePresenter<IAiWaitingModel, IAiWaitingView> {
    /**
     * Package-private so the members injector can assign it; cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    public AiWaitingPresenter(IAiWaitingModel model, IAiWaitingView rootView) {
        super(model, rootView);
    }

    public void queryImgResult(String requestId, int from) {
        Logger.debug("devlog", TAG + " -> queryImgResult :  requestId : " + requestId);
        // Source 1 uses the painting endpoint and any other source uses the polling endpoint, both
        // with the same request body.
        Observable<QueryImgResultResp> observable = from == 1 ? mModel.queryImgResult(new AiImgResultReq(requestId))
                : mModel.pollImgResult(new AiImgResultReq(requestId));
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(__ -> showLoading(__))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(AiWaitingPresenter::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryImgResultResp>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // Failures are reported as status 0 with a fixed busy message, which
                            // the activity shows as a toast before it closes.
                            mRootView.showResult(0, "网络繁忙，请稍后再试!", null, null);
                        }
                    }

                    @Override
                    public void onNext(QueryImgResultResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Only a response whose flag is true and whose data is present passes
                            // its real status; anything else becomes status 0.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showResult(resp.getData().getStatus(),resp.getData().getReturn_msg(),resp.getData().getImgUrl(),resp.getData().getVideo());
                            } else {
                                mRootView.showResult(0, "网络繁忙，请稍后再试!", null, null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void showLoading(Disposable disposable) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
