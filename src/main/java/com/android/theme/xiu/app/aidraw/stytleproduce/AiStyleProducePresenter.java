/*
 * Drives the two network steps of the style flow. requestUploadAuth fetches upload credentials on
 * the io scheduler and reports them on the main thread, through onImageAuthSuccess or
 * onAuthFailed. After the activity uploads the photo, submitImg sends the media id and style code
 * and reports onSubmitResult. errorHandler is set by the members injector before use and cleared
 * in onDestroy. Each callback checks mRootView first, so late results after teardown are dropped.
 */
package com.android.theme.xiu.app.aidraw.stytleproduce;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SubmitImgToImgReq;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BasePresenter;

import aistyleproduce.AiStyleProduceModelContract;
import aistyleproduce.AiStyleProduceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.account.ErrorSubscriber;

import util.Logger;
import app.util2.ToastUtils;

public class AiStyleProducePresenter extends BasePresenter<AiStyleProduceModelContract, AiStyleProduceView> {
    /**
     * No-op hooks passed to doOnSubscribe and doFinally in submitImg.
     */
    private static void handleSubscribe(Disposable d) throws Exception {
    }

    private static void onFinallyCleanup() throws Exception {
    }

    RxErrorHandler errorHandler;

    public AiStyleProducePresenter(AiStyleProduceModelContract iBaseModel, AiStyleProduceView rootView) {
        super(iBaseModel, rootView);
    }

    public void requestUploadAuth() {
        try {
            // Any exception thrown while building the chain is logged rather than rethrown.
            this.mModel.requestUploadInfo(new BaseReq()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorSubscriber<VodUploadInfoResp>(this.errorHandler) {

                @Override
                public void onNext(VodUploadInfoResp uploadAuth) {
                    super.onNext(uploadAuth);
                    if (AiStyleProducePresenter.this.mRootView != null) {
                        // A response whose flag is false fails the auth step and toasts the
                        // server's message. Only a flagged response passes its data to the view.
                        if (uploadAuth == null || !uploadAuth.isFlag()) {
                            if (AiStyleProducePresenter.this.mRootView != null) {
                                AiStyleProducePresenter.this.mRootView.onAuthFailed();
                                ToastUtils.getInstance().showError(uploadAuth.getMsg());
                            }
                            return;
                        }
                        AiStyleProducePresenter.this.mRootView.onImageAuthSuccess(uploadAuth.getData());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (AiStyleProducePresenter.this.mRootView != null) {
                        // Network errors also end in onAuthFailed, which hides the activity's
                        // loading dialog.
                        AiStyleProducePresenter.this.mRootView.onAuthFailed();
                        ToastUtils.getInstance().showError("网络异常，请稍后再试！");
                    }
                }
            });
        } catch (Exception e) {
            Logger.error("dev", TAG + " -> getUploadImageAuth ", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void submitImg(String mediaId, String styleCode) {
        Logger.debug("dev", TAG + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + styleCode);
        // Bound to the view's lifecycle, so the subscription is disposed when the view is
        // destroyed.
        this.mModel.submitImgToImg(new SubmitImgToImgReq(mediaId, styleCode)).subscribeOn(Schedulers.io()).doOnSubscribe(d -> handleSubscribe(d)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> onFinallyCleanup()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorSubscriber<SubmitImgResp>(this.errorHandler) {

            @Override
            public void onNext(SubmitImgResp submitImgResp) {
                super.onNext(submitImgResp);
                if (AiStyleProducePresenter.this.mRootView != null) {
                    // Example: flag true with data status 1 forwards status 1, the return message
                    // and the request id, which opens the waiting screen. A false flag or missing
                    // data becomes status 0 with a fixed message and request id "0".
                    if (!submitImgResp.isFlag() || submitImgResp.getData() == null) {
                        AiStyleProducePresenter.this.mRootView.onSubmitResult(0, "当前排队人数过多，请稍后再试!", "0");
                    } else {
                        AiStyleProducePresenter.this.mRootView.onSubmitResult(submitImgResp.getData().getStatus(), submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId());
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors map to the same status-0 result as a rejected response.
                super.onError(e);
                if (AiStyleProducePresenter.this.mRootView != null) {
                    AiStyleProducePresenter.this.mRootView.onSubmitResult(0, "当前排队人数过多，请稍后再试!", "0");
                }
            }
        });
    }

}
