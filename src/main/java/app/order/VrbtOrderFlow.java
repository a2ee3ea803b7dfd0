/*
 * Drives setting a video as a video ring tone. It checks operator support and subscription, then
 * either sends the set request or routes the user to ordering, showing a shared loading dialog
 * around each network call. Every request runs on the io scheduler with results observed on the
 * main thread, and each onNext dismisses the dialog before acting. The usual chain starts with
 * checkUserAndOrder or validateVrbt2, moves to setVrbtFirstStep2, and reaches setVrbt2 when the
 * user is already subscribed. The user field set by the first two steps is read by the first step.
 * A non-null setVrbt2 response is broadcast as SetVrbtResultEvent and then finishes the host
 * activity.
 */
package app.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.model.entity.Video;
import com.galmevio.client.access.model.req.SendVrbtSmsReq;
import com.galmevio.client.access.model.req.SetVrbtFirstStepReq;
import com.galmevio.client.access.model.req.SetVrbtReq;
import com.galmevio.client.access.model.req.ValidateVrbtReq;
import com.galmevio.client.access.model.resp.SendVrbtSmsResp;
import com.galmevio.client.access.model.resp.SetVrbtFirstStepResp;
import com.galmevio.client.access.model.resp.SetVrbtResp;
import com.galmevio.client.access.model.resp.ValidateVrbtResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;

import bus.EventBus2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import com.android.theme.xiu.widget.LoadingDialog;
import app.event.SetVrbtResultEvent;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.callback.ValueReceiver;
import app.order.js.MobileOrderManager;
import app.util2.ActivityUtils;
import app.util.ToastUtils;

/**
 * 设视频彩铃 订购等流程
 */

public class VrbtOrderFlow {
    public final String logTag = VrbtOrderFlow.class.getSimpleName();
    private Video video;
    /**
     * A single dialog is reused across calls. showLoadingDialog does nothing while it is showing,
     * so overlapping requests share one dialog.
     */
    private LoadingDialog loadingDialog;
    private Activity activity;
    /**
     * This user is shared across steps: it is loaded from preferences by checkUserAndOrder or
     * taken from a validate response, then updated and persisted by setVrbtFirstStep2.
     */
    private User user;

    public VrbtOrderFlow(Activity activity, Video video) {
        this.activity = activity;
        this.video = video;
    }

    private RingService getVrbtService() {
        // Looks up the RingService from RingServiceManager on each call instead of caching it.
        return RingServiceManager.getInstance().getService(RingService.class);
    }

    /**
     * 弹出加载中对话框
     */
    private void showLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                return;
            }
            // No dialog is built once ActivityUtils reports the activity closed.
            if (ActivityUtils.isClosed(this.activity)) return;
            String message = activity.getString(R.string.common_loading);
            loadingDialog = new LoadingDialog(activity, message, true);
            loadingDialog.show();
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> this.onDialogKey(dialog, keyCode, event));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back press dismisses the dialog, not auto-repeats. Returning false leaves
        // the key unconsumed, so the dialog's own key handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissLoadingDialog();
        }
        return false;
    }

    private void startOrderActivity() {
        try {
            // 订购页已打开时不再重复打开
            if (ActivityUtils.isActivityRunning(activity, IcShowVrbtOrderActivity.class.getName())) {
                return;
            }
            Intent intent = new Intent(activity, IcShowVrbtOrderActivity.class);
            // order_from tags the order screen with the 设视频彩铃 source value.
            intent.putExtra("order_from", EnumOrderFrom.设视频彩铃.getValue());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showMessageAndClose() {
        try {
            ToastUtils.showAlert(R.string.ic_vrbt_tipMessage20);
            // Closing is posted through ThreadUtils with a delay of 20, so the alert is issued
            // before the activity is finished.
            ThreadUtils.postDelayed(() -> {
                closeActivity();
            }, 20);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载中对话框
     */
    private void dismissLoadingDialog() {
        try {
            // When the activity is already closed, the dialog is left as it is rather than
            // dismissed.
            if (ActivityUtils.isClosed(this.activity)) return;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void closeActivity() {
        ActivityUtils.finish(activity);
    }

    /**
     * 设置视频彩铃
     */
    public void setVrbt2(SetVrbtReq req, boolean show_loading) {
        // show_loading lets a caller skip the dialog. onNext and onError dismiss it only when it
        // was shown here.
        if (show_loading) {
            showLoadingDialog();
        }
        getVrbtService().setVrbt(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSetVrbtSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SetVrbtResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SetVrbtResp resp) {
                        try {
                            if (show_loading) {
                                dismissLoadingDialog();
                            }
                            // Any non-null response, successful or not, posts the result event
                            // with its flag and message and then finishes the activity. Only a
                            // null response keeps the activity open with a retry alert.
                            if (resp != null) {
                                Logger.debug("MOBILE_ORDER", logTag + " -> setVrbt -> resp: " + resp.toString());
                                EventBus2.get().post(new SetVrbtResultEvent(resp.isSuccessed(), resp.getShow_msg()));
                                ThreadUtils.postDelayed(() -> {
                                    closeActivity();
                                }, 20);
                            } else {
                                ToastUtils.showAlert(R.string.order_fail_and_retry);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (show_loading) {
                            dismissLoadingDialog();
                        }
                        // Errors are logged and the user sees a retry alert.
                        e.printStackTrace();
                        // Unlike the other observers in this class, a failed set request also
                        // shows the retry alert.
                        ToastUtils.showAlert(R.string.order_fail_and_retry);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * These empty hooks are called from doOnSubscribe lambdas. Those lambdas are RxJava Consumers
     * whose accept may throw Exception, so the throws clause compiles.
     */
    private static void onSetVrbtSubscribe(Disposable disposable) throws Exception {

    }

    /**
     * 验证视频彩铃用户
     */
    public void validateVrbt2(ValidateVrbtReq req) {
        // Validation always shows the loading dialog. On a valid status the response user becomes
        // the shared user and is saved, and the first step runs for the request's mobile with the
        // product list route disabled, so an unsubscribed user goes to MobileOrderManager.
        showLoadingDialog();
        Observer<ValidateVrbtResp> delegate = new Observer<ValidateVrbtResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ValidateVrbtResp resp) {
                try {
                    dismissLoadingDialog();
                    if (resp != null) {
                        Logger.debug("MOBILE_ORDER", logTag + " -> validate -> resp: " + resp.toString());
                        if (resp.isValidate_status()) {
                            user = resp.getUser();
                            UserStore.saveUser(user);
                            SetVrbtFirstStepReq setVrbtFirstStepReq = new SetVrbtFirstStepReq(req.getMobile());
                            setVrbtFirstStep2(setVrbtFirstStepReq, false);
                        } else {
                            // A failed validation status gets the not-VIP alert, not the retry
                            // alert.
                            ToastUtils.showAlert(R.string.cas_apply_not_vip);
                        }
                    } else {
                        ToastUtils.showAlert(R.string.order_fail_and_retry);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors only dismiss the dialog and print; no alert is shown.
                dismissLoadingDialog();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };
        getVrbtService().validateVrbt(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onValidateSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(delegate);
    }

    private static void onValidateSubscribe(Disposable disposable) throws Exception {

    }

    /**
     * 设视频彩铃 订购第一步
     */

    public void setVrbtFirstStep2(SetVrbtFirstStepReq req, boolean needShowProductList) {
        // needShowProductList picks the route for an unsubscribed user. True opens
        // IcShowVrbtOrderActivity; false hands off to MobileOrderManager.show2 with the shared
        // user.
        showLoadingDialog();
        getVrbtService().setVrbtFirstStep(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSetFirstStepSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SetVrbtFirstStepResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SetVrbtFirstStepResp resp) {
                try {
                    dismissLoadingDialog();
                    if (resp != null) {
                        Logger.debug("MOBILE_ORDER", logTag + " -> checkStatus -> resp: " + resp.toString());
                        if (resp.isSupport()) {// 当前运营商支持
                            // The subscription flag from the response overwrites the shared user's
                            // flag, and the whole user object is written back, so later reads of
                            // the user preference see it.
                            if (user != null) {
                                user.setMobile_vrbt_vip_user(resp.isVrbt_vip());
                                SpHelper.get().putObject("user", user);
                            }
                            if (resp.isVrbt_vip()) {// 当前用户是否包月

                                // A subscribed user goes straight to setVrbt2 with the video id,
                                // and the loading dialog is shown again because it was dismissed
                                // above.
                                SetVrbtReq setVrbtReq = new SetVrbtReq(req.getMobile(),
                                        video.getId());
                                setVrbt2(setVrbtReq, true);

                            } else if (needShowProductList) {
                                startOrderActivity();
                            } else {
                                MobileOrderManager.getInstance().show2(activity, user, null, EnumOrderFrom.设视频彩铃.getValue());
                            }
                        } else {
                            ToastUtils.showAlert(R.string.ic_vrbt_tipMessage20);
                        }
                    } else {
                        ToastUtils.showAlert(R.string.order_fail_and_retry);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors in the first step only dismiss the dialog and print, leaving the activity
                // open.
                dismissLoadingDialog();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static void onSetFirstStepSubscribe(Disposable disposable) throws Exception {

    }

    /**
     * 先检查用户信息，然后进入到正常的订购流程
     */
    public void checkUserAndOrder() {
        // With a stored user, the first step runs for its mobile with the product list route.
        // Without one, the generic OrderFlow starts with the 设视频彩铃 source.
        user = SpHelper.get().getObject("user", User.class);
        if (user != null) {
            SetVrbtFirstStepReq setVrbtFirstStepReq = new SetVrbtFirstStepReq(user.getMobile());
            setVrbtFirstStep2(setVrbtFirstStepReq, true);
        } else {
            new OrderFlow(activity).orderByOrderFrom(EnumOrderFrom.设视频彩铃.getValue());
        }
    }

    /**
     * 发送视频彩铃短信
     */
    public void sendVrbtSms2(SendVrbtSmsReq req, ValueReceiver<String> callback) {
        showLoadingDialog();
        getVrbtService().sendVrbtSms(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSendSmsSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SendVrbtSmsResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SendVrbtSmsResp resp) {
                try {
                    dismissLoadingDialog();
                    if (resp != null) {
                        Logger.debug("MOBILE_ORDER", logTag + " -> sendSms -> resp: " + resp.toString());
                        if (resp.isSupport()) {// 运营商支持
                            // The alert text follows the send status. callback receives an empty
                            // string only on a successful send with a supported operator.
                            ToastUtils.showAlert(resp.isSend_status() ? R.string.vrbt_send_succeed_message :
                                    R.string.vrbt_send_failed);
                            if (resp.isSend_status()) {
                                if (callback != null) {
                                    callback.receive("");
                                }
                            }
                        } else {
                            // An unsupported operator gets the alert, and then the activity is
                            // finished.
                            showMessageAndClose();
                        }
                    } else {
                        ToastUtils.showAlert(R.string.order_fail_and_retry);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static void onSendSmsSubscribe(Disposable disposable) throws Exception {

    }

}
