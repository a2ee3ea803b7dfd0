/*
 * Drives the feedback screen's two network requests and keeps the state needed to build a
 * submission. loadAdviceTypes and submitFeedback both run the model call on the io scheduler,
 * deliver results on the main thread and bind the subscription to the view's lifecycle. A response
 * with a false flag becomes showMessage, and a thrown error goes to the view's onError.
 * attachActivity must come before submitFeedback, since getUserTypes checks permissions against
 * that activity; an advice type never set through setAdviceType is sent as 0.
 */
package com.android.theme.xiu.app.feedback;

import android.app.Activity;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.FeedbackReq;
import com.android.theme.xiu.model.resp.AdviceTypeResp;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import app.contract.IFeedbackModel;
import app.contract.IFeedbackView;

import runtime.PermissionFormatter;

import app.account.Permission;

import com.yanzhenjie.permission.AndPermission;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 意见反馈Presenter
 */
public class FeedbackPresenter extends BasePresenter<IFeedbackModel, IFeedbackView> {
    /**
     * Filled in by FeedbackPresenter_MembersInjector, passed to each ErrorSubscriber and cleared
     * in onDestroy.
     */
    RxErrorHandler errorHandler;
    private Activity activity;

    /**
     * The advice type sent with the next submission; it stays 0 until setAdviceType is called.
     */
    int adviceType;

    public FeedbackPresenter(IFeedbackModel model, IFeedbackView rootView) {
        super(model, rootView);
    }

    /**
     * These four hooks run when the type and submit requests start and finish. Their bodies are
     * empty, so they add no visible effect.
     */
    private static void showAdviceTypesLoading(Disposable disposable) throws Exception {
    }

    private static void hideAdviceTypesLoading() throws Exception {
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }

    public void loadAdviceTypes() {
        // The request body is an empty BaseReq; results land in showAdviceTypes or showMessage.
        mModel.fetchAdviceTypes(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAdviceTypesLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAdviceTypesLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<AdviceTypeResp>(errorHandler) {
                    @Override
                    public void onNext(AdviceTypeResp resp) {
                        // The ErrorSubscriber step runs first, and the view is checked for null
                        // before it is used.
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag()) {
                                mRootView.showAdviceTypes(resp.getData());
                            }else{
                                mRootView.showMessage(resp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源操作,可根据需求重写
        this.errorHandler = null;
    }

    /**
     * 提交意见到服务器
     */
    public void submitFeedback(String content, String contact) {
        // The request carries the text, the permission summary from getUserTypes and the last
        // chosen advice type.
        FeedbackReq feedbackReq = new FeedbackReq(content, contact, getUserTypes());
        feedbackReq.setUser_advice_type(adviceType);
        mModel.submitFeedback(feedbackReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        super.onNext(baseResp);
                        if (mRootView != null) {
                            // A true flag means the server accepted the feedback; the view then
                            // shows a toast and closes.
                            if (baseResp.isFlag()) {
                                mRootView.onFeedbackSent();
                            }else{
                                mRootView.showMessage(baseResp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * Builds a comma-separated list of codes 1 to 7, one for each granted permission group or
     * performed accessibility helper, in a fixed order. Example: only storage permissions and
     * helper J give "2,5", and nothing granted gives an empty string.
     */
    public String getUserTypes() {
        StringBuffer sb = new StringBuffer();
        //收集已开启的权限类型，以逗号分隔
        if (AndPermission.hasPermissions(activity, Permission.TYPE1_PERMISSIONS)) {
            sb.append("1");
        }
        if (AndPermission.hasPermissions(activity, PermissionFormatter.StoragePermissions.GROUP)) {
            // A comma is added only when an earlier code was appended, so the list never starts
            // with one.
            if (sb.length() != 0) sb.append(",");
            sb.append("2");
        }
        if (AndPermission.hasPermissions(activity, Permission.TYPE3_PERMISSIONS)) {
            if (sb.length() != 0) sb.append(",");
            sb.append("3");
        }
        if (AccessibilityEventDispatcher.getInstance().isHelperPerformedD()) {
            if (sb.length() != 0) sb.append(",");
            sb.append("4");
        }
        if (AccessibilityEventDispatcher.getInstance().isHelperPerformedJ()) {
            if (sb.length() != 0) sb.append(",");
            sb.append("5");
        }
        if (AccessibilityEventDispatcher.getInstance().isHelperPerformedB()) {
            if (sb.length() != 0) sb.append(",");
            sb.append("6");
        }

        if (AccessibilityEventDispatcher.getInstance().isHelperPerformedH()) {
            if (sb.length() != 0) sb.append(",");
            sb.append("7");
        }

        return sb.toString();
    }

    public void setAdviceType(int adviceType) {
        this.adviceType = adviceType;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }
}
