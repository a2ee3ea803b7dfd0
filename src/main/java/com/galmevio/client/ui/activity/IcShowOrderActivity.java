/*
 * Runs an order screen where the user enters a phone number and SMS code to open VIP status
 * through the phone operator, and falls back to a web payment flow when the operator path fails or
 * is switched off by preferences. A button press or input completion validates the number and
 * either jumps to handleWebpayOrder or calls openSetFirstStep2, whose response sets toneMode and
 * operatorType; sendSms and requestOpenRing then pick the order or tone endpoints by toneMode.
 * Each background result ends in onVipOpened, onWebpayFailed, handleWebpayOrder or an operator
 * confirm page. Most of those outcomes post an OpenVipEvent, or notify RewardRingSetter when the
 * origin is EnumOrderFrom.设铃声, and then finish the activity. The steps share operatorType,
 * lastMobile, orderNo, toneMode and cancelWxpayFirst, plus many SpHelper keys that outlive the
 * screen.
 */
package com.galmevio.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import action.ActionEvent;

import analytics.AnalyticsTracker;

import api.ApiFactory;

import bus.EventBus2;

import app.callback.ValueReceiver;

import tools.ClickThrottle;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.galmevio.base.core.ui.view.MobileEditText;
import com.galmevio.client.access.model.req.OpenSetReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.req.SendBizSmsReq;
import com.galmevio.client.access.model.req.VerifyOpenForToneReq;
import com.galmevio.client.access.model.resp.OpenSetRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.SendSmsForToneRingResp;
import com.galmevio.client.access.model.resp.SendSmsRingResp;
import com.galmevio.client.access.model.resp.SetCrbtRingResp;
import com.galmevio.client.access.model.resp.VerifyOpenForToneRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumConfirmCallbackType;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.view.IcShowSMSCodeView;

import app.account.AppConfig2;

import app.pay.confirm.PayConfirmDialog;

import com.android.theme.xiu.widget.LoadingDialog;

import app.event.CloseWebPayEvent;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.event.RefreshOrderEvent;

import app.util2.ActivityUtils;
import app.util.ToastUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import html.HtmlTagHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.order.js.MobileOrderManager;

import module.SoftKeyboardWatcher;
import api.WebPayApi;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import ring2.RingHelper;


import util.task.BackgroundTask;

import app.telecom.order.PayWebDialog;

import app.order.RewardRingSetter;
import app.order.UserStore;

import util.Logger;
import app.util2.DeviceInfo;
import app.util2.ThreadUtils;
import util.ScreenUtils;
import app.util2.SpHelper;
import util.WindowHelper;

import app.webpay.BaseWebPay;
import app.webpay.WebPayPresenter;

public class IcShowOrderActivity extends BaseWithHeaderActivity implements SoftKeyboardWatcher.OnSoftKeyboardListener, IcShowSMSCodeView.SmsViewListener {

    private static final String TAG = IcShowOrderActivity.class.getSimpleName();

    /**
     * Read from the "ring_item" intent extra and may be null, so every request built here sends ""
     * as the item id in that case.
     */
    private RingItem ringItem;
    private ScrollView scrollView;
    private TextView titleText;
    private TextView subtitleText;
    private IcShowSMSCodeView smsCodeView;
    private LinearLayout featureLayout;
    private TextView featureText1;
    private TextView featureText2;
    private TextView featureText3;
    private TextView privacyText;
    private TextView protocolText;
    private ImageView closeView;
    /**
     * Origin code from the "order_from" intent extra; the origin EnumOrderFrom.设铃声 sends results
     * to RewardRingSetter instead of posting OpenVipEvent.
     */
    private int orderFrom;
    private WebPayApi ringApi;
    /**
     * False until a successful open-set response says otherwise; when true, sendSms and
     * requestOpenRing use the tone endpoints, which also carry orderNo.
     */
    private boolean toneMode;
    /**
     * Starts as the device operator and is overwritten by server data (UserStore.saveUser's return
     * value or a positive operator_type); it decides the confirm dialog, the branch taken after
     * verifyOpen, the telecom logging and the welfare flag in onVipOpened.
     */
    private int operatorType;
    /**
     * Last validated number; handleWebpayOrder falls back to it for a blank mobile, and web pay
     * success refetches the user with it. The select-local button clears it.
     */
    private String lastMobile;
    /**
     * Set only by sendToneSms from a non-blank order_no, and sent back in verifyOpenForTone.
     */
    private String orderNo;
    private boolean webpayMultiEnabled;
    /**
     * From the "enable_webpay_first" preference; when true, the close and cancel paths call
     * showMessage at once instead of asking a WebPayPresenter first.
     */
    private boolean webpayFirst;
    /**
     * Set to true when a validated number differs from the stored "temp_mobile".
     */
    private boolean phoneChanged;
    /**
     * From the "cancel_wxpay_first" intent extra and forced to true by RefreshOrderEvent; when
     * true, handleWebpayOrder fails at once instead of opening web pay, and "enable_webpay_first"
     * no longer lets a press skip the open-set step.
     */
    private boolean cancelWxpayFirst;
    private TextView highlightText;
    private TextView descriptionText;

    /**
     * Result callback of PayConfirmDialog; the string array is ignored and the status goes to
     * handleConfirmCallback.
     */
    private void onSmsConfirm(Integer status, String[] check) {

        handleConfirmCallback(status);

    }

    private void onWebpayStatus(Integer status) {
        onWebpayResult(status);
    }

    /**
     * Web pay callback used by handleWebpayAd when no user is stored; the status is ignored, and
     * only the 取消订购 scene leads to showMessage.
     */
    private void onCancelOrderResult(int orderScene, Integer status) {

        if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
            showMessage("取消订购");
        }
    }

    /**
     * Builds a presenter for the scene, using the stored user's mobile or "" when no user is
     * stored. The callback differs by case: with a user the status goes to onWebpayResult, and
     * without one only the 取消订购 scene reacts. When the presenter reports the scene unsupported,
     * showMessage runs as the fallback; otherwise queryEnableWebpay(false, scene) starts the
     * query.
     */
    private void handleWebpayAd(int orderScene) {
        User user = SpHelper.getInstance().getObject("user", User.class);
        boolean isSceneSupported;
        WebPayPresenter webPayPresenter;
        if(user != null) {
            webPayPresenter = new WebPayPresenter(user.getMobile(), orderFrom, this, (status) -> this.onWebpayStatus(status));
            isSceneSupported = webPayPresenter.isSceneSupported(orderScene);
            if(isSceneSupported) {
                webPayPresenter.queryEnableWebpay(false, orderScene);
            } else {
                showMessage("取消支付后的广告解锁");
            }
        } else {
            webPayPresenter = new WebPayPresenter("", orderFrom, this, (status) -> this.onCancelOrderResult(orderScene, status));
            isSceneSupported = webPayPresenter.isSceneSupported(orderScene);
            if(isSceneSupported) {
                webPayPresenter.queryEnableWebpay(false, orderScene);
            } else {
                showMessage("取消支付后的广告解锁");
            }
        }

    }

    /**
     * Callback target of fetchUserInfo after a web pay success; the user value itself is not used.
     */
    private void onVipUserOpened(User user) {
        onVipOpened();

    }

    /**
     * Handles the result of the web pay that handleWebpayOrder started, where flag means the
     * operator path had already failed. On success it records a pay success and refetches the user
     * by lastMobile; onVipOpened runs only once a response carrying a user arrives. On cancel it
     * fails without recording a failure. For example, result 不支持 with flag true sets the page
     * number to 运营商, records a failure and passes flag3 true into OpenVipEvent.
     */
    private void onWebpayOrderResult(boolean flag, Integer result) {
        if (result == EnumWebPayStatus.成功.getCode()) {
            AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getCode());
            fetchUserInfo(lastMobile, user -> onVipUserOpened(user));
        } else if (result == EnumWebPayStatus.取消.getCode()) {
            // The page number is set to 运营商 only when the operator path had failed before.
            if (flag) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getCode());
            }

            onWebpayFailed(false, flag, false);
        } else {
            // Decides whether the failure is recorded: always for 支付失败, and for 不支持 only when the
            // operator path had failed.
            boolean flag2 = (result ==  EnumWebPayStatus.支付失败.getCode() || ((flag && result == EnumWebPayStatus.不支持.getCode())));
            if (flag && result == EnumWebPayStatus.不支持.getCode()) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getCode());
            }

            onWebpayFailed(true, flag2, result == EnumWebPayStatus.不支持.getCode());

        }

    }

    /**
     * Receives the status from the presenter created in onActivityResult. Cancel posts
     * CountFlagState, except for the origin 其他, which shows an alert instead; 强制签约 shows a toast;
     * every other status, success included, posts OpenVipEvent(true). The activity finishes in all
     * cases.
     */
    private void handleResultCallback(Integer status) {
        if (status == EnumWebPayStatus.取消.getCode()) {
            if (orderFrom != EnumOrderFrom.其他.getCode()) {
                EventBus2.getInstance().post(new CountFlagState(orderFrom));
            } else {
                ToastUtils.showAlertText("点击设置进入支付宝页面,点击同意协议再来试试吧");
            }
        } else if (status ==  EnumWebPayStatus.强制签约.getCode()) {
            ToastUtils.showToastText("点击设置进入支付宝页面,点击同意协议再来试试吧");
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
        }
        finishActivity();

    }

    /**
     * Target of the delayed post in onKeyboardChanged, which runs after the keyboard has resized
     * the layout.
     */
    private void scrollToPosition(int scrollY) {
        scrollView.scrollTo(0, scrollY);
    }

    private static void onRequestSubscribed(Disposable disposable) throws Exception {

    }

    /**
     * Queries the user by mobile and origin; if the response carries a user, it is stored,
     * operatorType takes the saved operator type, and callback (which may be null) receives the
     * user. Errors and a missing user are only printed or ignored, so the callback never fires in
     * those cases.
     */
    private void fetchUserInfo(String mobile, ValueReceiver<User> callback) {
        QueryUserInfoReq req = new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getCode(), ringItem == null ? "" : ringItem.getId());
        RingService service = RingServiceManager.getInstance().getService(RingService.class);
        Observable<QueryUserInfoRingResp> observable = service.queryUserInfoByMobile(req);

        Observer<QueryUserInfoRingResp> observer = new Observer<QueryUserInfoRingResp>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(QueryUserInfoRingResp resp) {
                try {
                    if (resp != null) {
                        if (resp.getUser() != null) {
                            // UserStore.saveUser returns the operator type, which keeps this field
                            // in step with the stored user.
                            operatorType = UserStore.saveUser(resp.getUser());
                            if (callback != null) {
                                callback.receive(resp.getUser());
                            }
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };
        // The request runs on the io scheduler and the observer runs on the main thread, so
        // callbacks may touch views.
        observable.subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> onRequestSubscribed(disposable)).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * With no stored "user", the "operator_type" preference is reset to 0; a stored user leaves it
     * unchanged.
     */
    private void initOperatorType() {
        try {
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (user == null) {
                SpHelper.getInstance().putInt("operator_type", 0);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Logs "order_page_set" with the origin only when ClickThrottle.canClick(3000) returns true.
     */
    private void logSetClick() {
        if (!ClickThrottle.canClick(3000)) {
            return;
        }
        UserActionLogSaveReq req = new UserActionLogSaveReq("order_page_set");
        req.buildProperties("order_from", orderFrom);
        AnalyticsTracker.getInstance().saveActionLog(req);
    }

    /**
     * Requests the operator order SMS off the main thread; sendSms has already shown the loading
     * dialog, so every outcome dismisses it first. startTime is taken before the request and given
     * to RingHelper.readSmsCode together with a callback that fills the code field. A false flag
     * sends the flow to handleWebpayOrder, with give-up set only for code "999999". A null
     * response or an exception also gives up.
     */
    private void sendOrderSms(String mobile) {
        long startTime = System.currentTimeMillis();
        BackgroundTask.start(new BackgroundTask.TaskCallback() {

            SendSmsRingResp smsCode = null;

            @Override
            public void doInBackground() {
                smsCode = ringApi.sendSms(mobile, ringItem == null ? "" : ringItem.getId(), orderFrom);
            }

            @Override
            public void onSuccess() {
                dismissLoadingDialog();

                if (smsCode != null) {
                    boolean sended = smsCode.isFlag();
                    if (sended) {
                        smsCodeView.startCountDown();
                        RingHelper.readSmsCode(getActivity(), startTime, (code) -> fillSmsCode(code));
                        // Only a positive operator type replaces the field; the confirm flag is
                        // stored per operator so RingHelper.needOperatorConfirm can read it later.
                        if (smsCode.getOperator_type() > 0) {
                            operatorType = smsCode.getOperator_type();
                            SpHelper.getInstance().putInt("operator_type", operatorType);
                            if (smsCode.getOperator_type() == EnumOperatorType.联通.getCode()) {
                                SpHelper.getInstance().putBoolean("unicom_need_confirm", smsCode.getShow_confirm());
                            }

                            if (smsCode.getOperator_type() == EnumOperatorType.电信.getCode()) {
                                SpHelper.getInstance().putBoolean("telecom_need_confirm", smsCode.getShow_confirm());
                            }
                        }

                        ToastUtils.showAlert(2131756068);
                    } else {
                        // Code "999999" makes handleWebpayOrder end in onWebpayFailed without
                        // trying web pay; any other code may open web pay.
                        handleWebpayOrder(mobile, false, String.valueOf(999999).equals(smsCode.getCode()));
                    }
                } else {
                    handleWebpayOrder(mobile, false, true);
                }
            }

            @Override
            public void onError(Exception e) {
                dismissLoadingDialog();
                handleWebpayOrder(mobile, false, true);
            }

            private void fillSmsCode(String code) {
                smsCodeView.setSMSCode(code);
            }
        });

    }

    /**
     * Tone variant of sendOrderSms, using a SendBizSmsReq; success also needs a non-blank
     * order_no, which is kept in orderNo for verifyOpenForTone.
     */
    private void sendToneSms(String mobile) {
        long startTime = System.currentTimeMillis();
        BackgroundTask.start(new BackgroundTask.TaskCallback() {

            SendSmsForToneRingResp smsCode = null;

            @Override
            public void doInBackground() {
                smsCode = ringApi.sendBizSms(new SendBizSmsReq(mobile, ringItem == null ? "" : ringItem.getId(), orderFrom));
            }

            @Override
            public void onSuccess() {
                dismissLoadingDialog();

                if (smsCode != null) {
                    if (smsCode.isFlag()) {
                        if (StringUtils.isNotBlank(smsCode.getOrder_no())) {
                            smsCodeView.startCountDown();
                            RingHelper.readSmsCode(getActivity(), startTime, (code) -> fillSmsCode(code));
                            orderNo = smsCode.getOrder_no();
                            ToastUtils.showAlert(2131756068);
                        } else {
                            // A true flag with a blank order_no does not count as sent and goes to
                            // web pay without giving up.
                            handleWebpayOrder(mobile, false, false);
                        }
                    } else {
                        handleWebpayOrder(mobile, false, String.valueOf(999999).equals(smsCode.getCode()));
                    }
                } else {
                    handleWebpayOrder(mobile, false, true);

                }
            }

            @Override
            public void onError(Exception e) {
                dismissLoadingDialog();
                handleWebpayOrder(mobile, false, true);
            }

            private void fillSmsCode(String code) {
                smsCodeView.setSMSCode(code);
            }
        });

    }

    /**
     * Creates the dialog once and reuses it; calling it while the dialog is already showing does
     * nothing, and any exception is only printed.
     */
    public void showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, null, true);
            }

            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Submits the mobile and SMS code to open the service through the operator. On success the
     * user is saved and the next step is chosen by operatorType: 移动 goes to handleVipUser, 联通
     * shows the confirm page (or opens VIP when there is no URL), and 电信 records a success and
     * opens VIP. Any other operator type leaves the page open. Failure with a message and code
     * "200001" only shows that message, so the user can retry.
     */
    private void verifyOpen(String mobile, String smsCode) {
        showLoadingDialog();
        BackgroundTask.start(new BackgroundTask.TaskCallback() {

            SetCrbtRingResp orderResp = null;

            @Override
            public void doInBackground() {
                orderResp = ringApi.setCrbt(mobile, smsCode, ringItem == null ? "" : ringItem.getId(), orderFrom);
            }

            @Override
            public void onSuccess() {
                dismissLoadingDialog();

                if (orderResp != null) {
                    if (orderResp.isFlag()) {
                        KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
                        operatorType = UserStore.saveUser(orderResp.getUser());
                        if (operatorType == EnumOperatorType.移动.getCode()) {
                            handleVipUser(orderResp.getUser());
                        } else if (operatorType == EnumOperatorType.联通.getCode()) {
                            if (!TextUtils.isEmpty(orderResp.getConfirm_url())) {
                                PayWebDialog.getInstance().showPayPage(getActivity(), orderResp.getConfirm_url(), null, 0, orderFrom, new PayWebDialog.PayCallback() {

                                    @Override
                                    public void onSuccess() {
                                        cancelOperatorPay();
                                    }

                                    @Override
                                    public void onPayed(Activity activity, RingItem item, Integer operatorType, Integer orderFromType) {
                                        onOperatorComplete(operatorType, orderFromType);
                                    }
                                });
                            } else {
                                onVipOpened();
                            }

                        } else if (operatorType == EnumOperatorType.电信.getCode()) {
                            Logger.debug("LogSaveManager", "verifyOpenEx..." + orderResp.isFlag());
                            AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getCode());
                            onVipOpened();
                        }
                    } else if (StringUtils.isNotBlank(orderResp.getMsg()) && String.valueOf(200001).equals(orderResp.getCode())) {
                        ToastUtils.showAlertText(orderResp.getMsg());
                    } else {
                        KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
                        boolean flag = !String.valueOf(100201).equals(orderResp.getCode());

                        boolean flag2 = RingHelper.isTelecomProductConfigured(orderResp.getCode(), flag);
                        handleWebpayOrder(mobile, flag2, String.valueOf(999999).equals(orderResp.getCode()));
                    }
                    // Runs after either branch, using operatorType as just updated. It logs
                    // pay_status 1 on success or 2 on failure; for example, message "x" with code
                    // "500" logs failure_reason "x[500]".
                    if (operatorType == EnumOperatorType.电信.getCode()) {
                        String tele = "";
                        if (!orderResp.isFlag()) {
                            tele = orderResp.getMsg() + "[" + orderResp.getCode() + "]";
                        }
                        UserActionLogSaveReq req = new UserActionLogSaveReq("pay");
                        req.buildProperties("order_from", orderFrom).buildProperties("pay_type", EnumPayType.运营商.getCode()).buildProperties("pay_status", !orderResp.isFlag() ? 2 : 1).buildProperties("failure_reason", tele);
                        AnalyticsTracker.getInstance().saveActionLog(req);
                    }
                } else {
                    KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
                    handleWebpayOrder(mobile, false, true);
                }

            }

            @Override
            public void onError(Exception e) {
                dismissLoadingDialog();
                KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
                handleWebpayOrder(mobile, false, true);
            }
        });
    }

    /**
     * Tone variant of verifyOpen that also sends orderNo. Any success opens VIP whatever the
     * operator. A "200001" failure with a message shows that message and returns before the
     * keyboard is hidden, so the user can correct the code. Other failures use the same mapping to
     * handleWebpayOrder as verifyOpen.
     */
    private void verifyOpenForTone(String mobile, String smsCode) {

        showLoadingDialog();
        BackgroundTask.start(new BackgroundTask.TaskCallback() {

            VerifyOpenForToneRingResp orderResp = null;

            @Override
            public void doInBackground() {
                orderResp = ringApi.verifyOpenForTone(new VerifyOpenForToneReq(mobile, smsCode, ringItem == null ? "" : ringItem.getId(), orderFrom, orderNo));
            }

            @Override
            public void onSuccess() {
                dismissLoadingDialog();

                if (orderResp != null) {
                    if (orderResp.isFlag()) {
                        Logger.debug("LogSaveManager", "verifyOpenForTone..." + orderResp.isFlag());
                        KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
                        operatorType = UserStore.saveUser(orderResp.getUser());
                        AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getCode());
                        onVipOpened();
                    } else {
                        if (StringUtils.isNotBlank(orderResp.getMsg())) {
                            if (String.valueOf(200001).equals(orderResp.getCode())) {
                                ToastUtils.showAlertText(orderResp.getMsg());
                                return;
                            }
                        }
                        Logger.debug("LogSaveManager", "verifyOpenForTone...");
                        KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
                        boolean flag = !String.valueOf(100201).equals(orderResp.getCode());
                        boolean flag2 = RingHelper.isTelecomProductConfigured(orderResp.getCode(), flag);
                        handleWebpayOrder(mobile, flag2, String.valueOf(999999).equals(orderResp.getCode()));
                    }
                } else {

                    KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
                    handleWebpayOrder(mobile, false, true);
                }
            }

            @Override
            public void onError(Exception e) {
                dismissLoadingDialog();
                KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
                handleWebpayOrder(mobile, false, true);
            }


        });

    }

    /**
     * Returns the '|'-separated page text: the "order_info" config, or a built-in default when
     * that is blank. In sticky mode the per-operator config value replaces the result outright,
     * default included, and the key stays "order_info_mobile" when the device operator matches
     * none of the three types.
     */
    private String loadOrderInfo() {
        String result = AppConfig2.getInstance().getCustomConfig("order_info");
        if (StringUtils.isBlank(result)) {
            result = "<font size=\"5px\" color=\"#333333\"><b>主题秀秀</b></font>|立即设置|<font size=\"4px\" color=\"#80333333\"></font>|<font size=\"4.6px\" color=\"#444444\">来电秀随心设</font>|<font size=\"4.6px\" color=\"#444444\">铃声抢先享</font>|<font size=\"4.6px\" color=\"#444444\">设置无广告</font>|<font size=\"4px\">温馨提示：<br />1.会员专享所有视频不限次数使用！<br />2.专享无广告特权，免除广告打扰，清爽看视频！<br />3.享受来电秀、壁纸和铃声永久有效！</font>";
        }

        if (AppConfig2.getInstance().isSticky()) {
            String key = "order_info_mobile";
            int operator = DeviceInfo.getInstance().getOperatorType();
            if (operator == EnumOperatorType.移动.getCode()) {
                key = "order_info_mobile";
            } else if (operator == EnumOperatorType.联通.getCode()) {
                key = "order_info_unicom";
            } else if (operator == EnumOperatorType.电信.getCode()) {
                key = "order_info_telecom";
            }

            result = AppConfig2.getInstance().getCustomConfig(key);
        }

        return result;
    }

    /**
     * Users flagged as web VIP get a contract-status query whose callback opens VIP whatever the
     * status. Every other user, a null one included, goes to MobileOrderManager, and
     * "check_confirm" is posted on the default EventBus.
     */
    private void handleVipUser(User user) {
        if (user != null && user.isWeb_vip_user()) {
            WebPayPresenter webPayPresenter = new WebPayPresenter(user.getMobile(), orderFrom, getActivity(), (status) -> onVipWebpayDone(status));
            webPayPresenter.queryContractStatus(user.getMobile());
        } else {
            MobileOrderManager.getInstance().showProgress();
            MobileOrderManager.getInstance().show2(this, user, ringItem, orderFrom);
            EventBus.getDefault().post(new ActionEvent("check_confirm"));
        }
    }

    /**
     * Ends the order as failed: flag marks a VIP-open error, flag2 records a pay failure, and
     * flag3 travels in the OpenVipEvent. The "icshow_is_vip" preference is always cleared before
     * the result is posted and the activity finishes.
     */
    private void onWebpayFailed(boolean flag, boolean flag2, boolean flag3) {
        if (flag2) {
            AnalyticsTracker.getInstance().setPayResult(EnumPayResult.失败.getCode());
        }

        SpHelper.getInstance().putBoolean("icshow_is_vip", false);
        if (flag) {
            SpHelper.getInstance().putBoolean("has_opened_vip_error", flag);
        }

        if (orderFrom == EnumOrderFrom.设铃声.getCode()) {
            RewardRingSetter.getInstance().checkVipAndSet();
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(false, orderFrom, flag3));
        }

        finishActivity();
    }

    /**
     * Skipped once the activity is destroyed, so background tasks that end late do not touch a
     * dead window.
     */
    private void dismissLoadingDialog() {
        try {
            if (!ActivityUtils.isDestroyed(this)) {
                Dialog dialog = loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Common success exit: marks VIP in preferences, informs the ring setter or posts
     * OpenVipEvent(true), sets the telecom welfare flag when operatorType is 电信, and finishes the
     * activity.
     */
    private void onVipOpened() {
        SpHelper.getInstance().putBoolean("icshow_is_vip", true);
        if (orderFrom == EnumOrderFrom.设铃声.getCode()) {
            RewardRingSetter.getInstance().notifyResult(0);
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
        }

        if (operatorType == EnumOperatorType.电信.getCode()) {
            SpHelper.getInstance().putBoolean("show_telecom_welfare", true);
        }

        finishActivity();
    }

    /**
     * Close path: with webpayFirst it goes straight to showMessage, otherwise showWebpayAd runs on
     * the UI thread.
     */
    private void handleAdUnlock(int checkCode) {
        if (webpayFirst) {
            showMessage("取消订购后的广告解锁");
        } else {
            runOnUiThread(() -> showWebpayAd(checkCode));
        }
    }

    /**
     * Stores the number in "temp_mobile" before branching. In the first step only
     * openSetFirstStep2 runs and smsCode is not used. When the operator needs confirmation,
     * PayConfirmDialog asks first and its answer comes back through handleConfirmCallback.
     * Otherwise the code is submitted at once.
     */
    private void submitOrder(String mobile, String smsCode) {

        SpHelper.getInstance().putString("temp_mobile", mobile);
        boolean needConfirm = RingHelper.needOperatorConfirm(operatorType);
        if (smsCodeView.isFirstStep()) {
            openSetFirstStep2(mobile);
        } else if (needConfirm) {

            KeyboardUtils.hideKeyboard(GlobalApp.getContext(), getActivity());
            PayConfirmDialog view = new PayConfirmDialog(orderFrom, (status, type) -> onSmsConfirm(status, type));
            view.show(getActivity());
        } else {

            requestOpenRing(mobile, smsCode);
        }

    }

    /**
     * Shared by cancelOperatorPay and onOperatorPayFailed; the scene is saved as
     * "webpay_order_scene" before handleWebpayAd queries for it.
     */
    private void requestWebpayScene(int orderScene) {
        if (webpayFirst) {
            showMessage("取消支付后的广告解锁");
        } else {
            SpHelper.getInstance().putInt("webpay_order_scene", orderScene);
            runOnUiThread(() -> handleWebpayAd(orderScene));
        }

    }

    /**
     * On success it refetches the user without a callback, marks VIP, records the success and ends
     * through finishOrder. Cancel and failure go to showMessage, and only 支付失败 records a failure.
     */
    private void onWebpayResult(int status) {
        if (status == EnumWebPayStatus.成功.getCode()) {
            fetchUserInfo(lastMobile, null);
            SpHelper.getInstance().putBoolean("icshow_is_vip", true);
            AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getCode());
            finishOrder();
        } else if (status == EnumWebPayStatus.取消.getCode()) {
            showMessage("取消互联网订购");
        } else {
            if (status == EnumWebPayStatus.支付失败.getCode()) {
                AnalyticsTracker.getInstance().setPayResult(EnumPayResult.失败.getCode());
            }
            showMessage("互联网订购失败");
        }

    }

    /**
     * Validates the number, remembers it in lastMobile and requests the SMS; an invalid number
     * stops here.
     */
    private void onPhoneConfirm() {
        String mobile = smsCodeView.getPhoneNumber();
        if (RingHelper.isValidMobile(getActivity(), mobile, smsCodeView.getPhoneNumberView())) {
            lastMobile = mobile;
            sendSms(mobile);
        }

    }

    /**
     * Calls finish() directly, so unlike finishActivity it neither hides the keyboard nor sets the
     * exit transition.
     */
    private void finishOrder() {
        if (orderFrom != EnumOrderFrom.设铃声.getCode()) {
            EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
        } else {
            RewardRingSetter.getInstance().notifyResult(0);
        }

        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        finish();
    }

    /**
     * Maps the PayConfirmDialog answer: 确认 submits the current field values, 开彩铃功能确认 shows the
     * code input, and 取消 starts the cancel scene; any other type, or a null view, does nothing.
     */
    private void handleConfirmCallback(int type) {
        if (smsCodeView != null) {
            if (type == EnumConfirmCallbackType.确认.getCode()) {
                requestOpenRing(smsCodeView.getPhoneNumber(), smsCodeView.getSMSCode());
            } else if (type == EnumConfirmCallbackType.开彩铃功能确认.getCode()) {
                smsCodeView.showSmsCodeInput();
            } else if (type == EnumConfirmCallbackType.取消.getCode()) {
                cancelOperatorPay();

            }
        }
    }

    /**
     * Central fallback after the operator path; flag means the operator path failed, and flag2
     * means give up. The order of checks matters: give-up or "enable_webpay" off fails with no
     * error mark; cancelWxpayFirst then fails with the error mark. Only after that does web pay
     * open. A true flag is saved as "has_opened_operator_vip_error", which makes later presses
     * skip the open-set step.
     */
    private void handleWebpayOrder(String mobile, boolean flag, boolean flag2) {
        Logger.debug(BaseWebPay.TAG, "handleWatchAdOrWebpay");

        boolean enableWebpay = SpHelper.getInstance().getBoolean("enable_webpay");
        if (flag2 || !enableWebpay) {
            onWebpayFailed(false, true, false);
            return;
        }

        if (cancelWxpayFirst) {
            onWebpayFailed(true, true, false);
            return;
        }

        if (flag) {
            SpHelper.getInstance().putBoolean("has_opened_operator_vip_error", true);
        }

        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        // A blank mobile falls back first to lastMobile and then to the stored "mobile"
        // preference.
        if (StringUtils.isBlank(mobile)) {
            if (StringUtils.isNotBlank(lastMobile)) {
                mobile = lastMobile;
            } else {
                mobile = SpHelper.getInstance().getString("mobile");
            }
        }

        WebPayPresenter presenter = new WebPayPresenter(mobile, orderFrom, getActivity(), (status) -> this.onWebpayOrderResult(flag, status));
        // The scene records why web pay opened: 运营商支付失败 after an operator failure, else 订购互联网主套餐.
        presenter.openWebPay((flag ? EnumWebPayOrderScene.运营商支付失败 : EnumWebPayOrderScene.订购互联网主套餐).getCode());
    }

    /**
     * Multi web pay mode: sets the button text and hides the subtitle, feature lines and protocol
     * text, while title, highlight and description keep their layout values; exceptions are only
     * printed.
     */
    private void hideOrderViews() {
        try {
            if (smsCodeView != null) {
                smsCodeView.setBtnName("立即设置");
            }

            if (subtitleText != null) {
                subtitleText.setVisibility(View.GONE);
            }

            if (featureText1 != null) {
                featureText1.setVisibility(View.GONE);
            }

            if (featureText2 != null) {
                featureText2.setVisibility(View.GONE);
            }

            if (featureText3 != null) {
                featureText3.setVisibility(View.GONE);
            }

            if (protocolText != null) {
                protocolText.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Counterpart of onCancelOrderResult, used by showWebpayAd when no user is stored.
     */
    private void onCancelOrderRetry(int orderScene, Integer status) {

        if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
            showMessage("取消订购");
        }
    }

    /**
     * Same presenter choice as handleWebpayAd, but it asks queryEnableCancel and returns early
     * when the scene is supported, so the fallback showMessage runs only for unsupported scenes.
     */
    private void showWebpayAd(int orderScene) {
        User user = SpHelper.getInstance().getObject("user", User.class);
        WebPayPresenter webPayPresenter;
        boolean isSceneSupported;
        if(user != null) {
            webPayPresenter = new WebPayPresenter(user.getMobile(), orderFrom, this, (status) -> this.onWebpayStatusCallback(status));
            isSceneSupported = webPayPresenter.isSceneSupported(orderScene);
            if(isSceneSupported) {
                webPayPresenter.queryEnableCancel(orderScene);
                return;
            }

            showMessage("取消支付后的广告解锁");
        } else {
            webPayPresenter = new WebPayPresenter("", orderFrom, this, (status) -> this.onCancelOrderRetry(orderScene, status));
            isSceneSupported = webPayPresenter.isSceneSupported(orderScene);
            if(isSceneSupported) {
                webPayPresenter.queryEnableCancel(orderScene);
                return;
            }
            showMessage("取消支付后的广告解锁");
        }
    }

    /**
     * The contract status is ignored; reaching this callback counts as VIP opened.
     */
    private void onVipWebpayDone(Integer unused) {
        onVipOpened();

    }

    private void onWebpayStatusCallback(Integer status) {
        onWebpayResult(status);
    }

    /**
     * First step of the operator order; a blank mobile returns before any dialog shows. Success
     * sets toneMode and leaves the first step. A returned user is saved, and a confirm URL opens
     * the operator page: 联通 without a failure callback, the others with one. With no URL, VIP
     * opens at once. With no user, the operator type from the response picks whether the SMS code
     * input appears.
     */
    public void openSetFirstStep2(String mobile) {
        if (StringUtils.isBlank(mobile)) {
            return;
        }

        showLoadingDialog();
        OpenSetReq req = new OpenSetReq(mobile, ringItem == null ? "" : ringItem.getId(), orderFrom);
        BackgroundTask.start(new BackgroundTask.TaskCallback() {

            OpenSetRingResp orderResp = null;

            @Override
            public void doInBackground() {
                orderResp = ringApi.openSetFirstStep(req);
            }

            @Override
            public void onSuccess() {
                dismissLoadingDialog();

                if (orderResp != null) {

                    if (orderResp.isFlag()) {
                        toneMode = orderResp.isTone();
                        smsCodeView.setIsFirstStep(false);

                        if (orderResp.getUser() != null) {
                            operatorType = UserStore.saveUser(orderResp.getUser());

                            if (StringUtils.isNotBlank(orderResp.getConfirm_url())) {
                                if (operatorType == EnumOperatorType.联通.getCode()) {
                                    PayWebDialog.getInstance().showPayPage(getActivity(), orderResp.getConfirm_url(), null, 0, orderFrom, new PayWebDialog.PayCallback() {

                                        @Override
                                        public void onSuccess() {
                                            cancelOperatorPay();
                                        }

                                        @Override
                                        public void onPayed(Activity activity, RingItem item, Integer operatorType, Integer orderFromType) {
                                            onOperatorComplete(operatorType, orderFromType);
                                        }
                                    });
                                } else {
                                    // Goes back to the first step, so the next press runs open-set
                                    // again after leaving this page.
                                    smsCodeView.setIsFirstStep(true);
                                    int firstStep = 0;
                                    PayWebDialog.getInstance().showPayPage(getActivity(), orderResp.getConfirm_url(), null, firstStep, orderFrom, new PayWebDialog.PayCallback() {

                                        @Override
                                        public void onSuccess() {
                                            cancelOperatorPay();
                                        }

                                        @Override
                                        public void onPayed(Activity activity, RingItem item, Integer operatorType, Integer orderFromType) {
                                            onOperatorComplete(operatorType, orderFromType);
                                        }

                                        @Override
                                        public void onFailed() {
                                            onOperatorPayFailed();
                                        }
                                    });
                                }
                            } else {
                                onVipOpened();
                            }
                        } else {
                            // Stays 0 when the response has no positive operator type, and then
                            // neither branch below runs and the view just waits in the second
                            // step.
                            int opType = 0;
                            if (orderResp.getOperator_type() > 0) {
                                opType = orderResp.getOperator_type();
                            }

                            if (opType > 0) {
                                operatorType = opType;
                                SpHelper.getInstance().putInt("operator_type", operatorType);
                            }

                            // The "show_mobile_sms" preference defaults to true; when false the 移动
                            // user is fetched and handled directly, with no code input.
                            boolean showSms = SpHelper.getInstance().getBoolean("show_mobile_sms", true);
                            if (opType == EnumOperatorType.移动.getCode()) {
                                if (showSms) {
                                    smsCodeView.showSmsCodeInput();
                                } else {
                                    fetchUserInfo(mobile, (user) -> handleUser(user));
                                }
                            } else if (opType == EnumOperatorType.电信.getCode()) {
                                if (StringUtils.isNotBlank(orderResp.getShow_msg())) {
                                    SpHelper.getInstance().putString("telecom_confirm_info_ex", orderResp.getShow_msg());
                                }
                                smsCodeView.showSmsCodeInput();
                            }
                        }
                    } else {
                        int opType = 0;
                        if (orderResp.getOperator_type() > 0) {
                            opType = orderResp.getOperator_type();
                        }

                        // cmccFailed is true for code "100201" or operator 联通; for example, 联通
                        // with code "1" passes false to RingHelper.isTelecomProductConfigured.
                        boolean cmccFailed = "100201".equals(orderResp.getCode()) || opType == EnumOperatorType.联通.getCode();
                        boolean flag = RingHelper.isTelecomProductConfigured(orderResp.getCode(), !cmccFailed);
                        handleWebpayOrder(mobile, flag, String.valueOf(999999).equals(orderResp.getCode()));
                    }
                } else {
                    handleWebpayOrder(mobile, false, true);
                }

            }

            @Override
            public void onError(Exception e) {
                dismissLoadingDialog();
                handleWebpayOrder(mobile, false, true);
            }

            private void handleUser(User user) {
                handleVipUser(user);
            }
        });


    }

    /**
     * Shows the loading dialog that each SMS task dismisses, then picks the endpoint by toneMode.
     */
    public void sendSms(String mobile) {
        showLoadingDialog();
        if (!toneMode) {
            sendOrderSms(mobile);
        } else {
            sendToneSms(mobile);
        }
    }

    /**
     * Fills the page from loadOrderInfo sections: 0 title, 1 button, 2 subtitle, 3 to 5 features,
     * 6 protocol, 7 highlight, 8 description, 12 privacy policy info for the SMS view, and 13
     * privacy text. For example, the built-in default has seven sections, so 0 to 6 are used. Its
     * section 2 is an empty font tag, which is not blank, so the subtitle stays visible with empty
     * text.
     */
    public void bindOrderTexts() {
        try {
            // the order info is a '|' separated list of html sections
            String[] items = loadOrderInfo().split("\\|");
            // The first block needs at least six sections, because the feature lines read up to
            // index 5 without further checks.
            if (items.length > 5) {
                if (titleText != null) {
                    titleText.setText(Html.fromHtml(items[0], null, new HtmlTagHandler()));
                }

                if (smsCodeView != null) {
                    smsCodeView.setBtnName(items[1]);
                }

                if (subtitleText != null) {
                    if (StringUtils.isNotBlank(items[2])) {
                        subtitleText.setText(Html.fromHtml(items[2], null, new HtmlTagHandler()));
                    } else {
                        subtitleText.setVisibility(View.GONE);
                    }
                }

                // A blank section 3 hides the whole feature layout, and sections 4 and 5 are then
                // ignored.
                if (StringUtils.isNotBlank(items[3])) {
                    if (featureText1 != null) {
                        featureText1.setText(Html.fromHtml(items[3], null, new HtmlTagHandler()));
                    }

                    if (featureText2 != null) {
                        featureText2.setText(Html.fromHtml(items[4], null, new HtmlTagHandler()));
                    }

                    if (featureText3 != null) {
                        featureText3.setText(Html.fromHtml(items[5], null, new HtmlTagHandler()));
                    }
                } else {
                    if (featureLayout != null) {
                        featureLayout.setVisibility(View.GONE);
                    }
                }

                if (protocolText != null && items.length > 6) {
                    // Paragraph tags are stripped by a greedy regex, so on one line everything
                    // from the first "<p" to the last "</p>" goes; links stay clickable through
                    // LinkMovementMethod.
                    protocolText.setText(Html.fromHtml(items[6].replaceAll("<p.*?>.+</p>", ""), null, new HtmlTagHandler()));
                    protocolText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            if (items.length > 8) {
                if (highlightText != null) {
                    // The highlight uses HtmlTagHandler(0.3F), unlike the other sections, which
                    // use the default handler.
                    highlightText.setText(Html.fromHtml(items[7], null, new HtmlTagHandler(0.3F)));
                }

                if (descriptionText != null) {
                    descriptionText.setText(Html.fromHtml(items[8], null, new HtmlTagHandler()));
                }
            }



            if (items.length > 12) {
                if (smsCodeView != null) {
                    smsCodeView.setPrivacyPolicyInfo(items[12]);
                }
            }

            if (items.length > 13) {
                if (privacyText != null) {
                    privacyText.setVisibility(View.VISIBLE);
                    privacyText.setText(Html.fromHtml(items[13], null, new HtmlTagHandler()));
                    // Removes the protocol text's padding whenever the privacy text is shown.
                    protocolText.setPadding(0, 0, 0, 0);
                }
            }

            // Reached only when no exception was thrown above; onDestroy sets the flag back to
            // false.
            AppConfig2.getInstance().setActive(true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Chooses the verify endpoint by toneMode, which open-set set earlier.
     */
    public void requestOpenRing(String mobile, String smsCode) {
        if (!toneMode) {
            verifyOpen(mobile, smsCode);
        } else {
            verifyOpenForTone(mobile, smsCode);
        }
    }

    /**
     * Scrolls so the SMS view stays above the keyboard. For example, screen height 2000, view
     * bottom 1800 and heightDiff 700 give 500, so the view scrolls to 515 after 100 ms. One brand
     * checked through Build.BRAND waits 500 ms instead. When the keyboard closes, the view scrolls
     * back to the top.
     */
    @Override
    public void onKeyboardChanged(boolean open, int heightDiff) {
        try {
            int screenHeight = ScreenUtils.getScreenHeight();
            if (open) {
                int delay = 100;
                if (Build.BRAND.equalsIgnoreCase("samsung")) {
                    delay = 500;
                }
                int scrollY = smsCodeView.getBottom() + heightDiff - screenHeight;
                if ((scrollY) > 0) {
                    ThreadUtils.postDelayed(() -> scrollToPosition(scrollY + 15), delay);
                }
            } else {
                scrollView.scrollTo(0, 0);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing once the activity is destroyed; otherwise it hides the keyboard, finishes and
     * applies the exit transition.
     */
    public void finishActivity() {

        try {
            if (!ActivityUtils.isDestroyed(this)) {
                KeyboardUtils.hideKeyboard(GlobalApp.getContext(), this);
                finish();
                overridePendingTransition(2130772035, 2130772036);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Multi web pay mode needs both "enable_webpay_multi" and "enable_all_webpay"; in that mode
     * the configured texts are not bound at all.
     */
    public void initWebpayMode() {
        webpayMultiEnabled = SpHelper.getInstance().getBoolean("enable_webpay_multi") && SpHelper.getInstance().getBoolean("enable_all_webpay");
        if (webpayMultiEnabled) {
            hideOrderViews();
        } else {
            bindOrderTexts();
        }

    }

    /**
     * Starts the ad-unlock path for the 取消订购 scene and logs "order_page_close"; it does not finish
     * the activity itself.
     */
    public void onCloseClicked() {
        handleAdUnlock(EnumWebPayOrderScene.取消订购.getCode());
        UserActionLogSaveReq req = new UserActionLogSaveReq("order_page_close");
        req.buildProperties("order_from", orderFrom);
        AnalyticsTracker.getInstance().saveActionLog(req);
    }

    /**
     * Resets the configuration to defaults on every call, so for example a user font scale other
     * than 1 is replaced by the default one for this activity's resources.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Reads the intent extras, sets up the API and initial operator type, applies the web pay mode
     * and logs "order_page_show". It calls smsCodeView.setOrderFrom, so initView must have bound
     * the views before this runs.
     */
    @Override
    public void initData(Bundle bundle) {
        SpHelper.getInstance().putBoolean("has_shown_order_activity", true);
        SpHelper.getInstance().remove("data_charge_log_last");
        ringApi = ApiFactory.create(getActivity());
        operatorType = DeviceInfo.getInstance().getOperatorType();
        orderFrom = getIntent().getIntExtra("order_from", EnumOrderFrom.设来电秀.getCode());
        ringItem = (RingItem) getIntent().getSerializableExtra("ring_item");
        cancelWxpayFirst = getIntent().getBooleanExtra("cancel_wxpay_first", false);
        smsCodeView.setOrderFrom(orderFrom);
        webpayFirst = SpHelper.getInstance().getBoolean("enable_webpay_first");
        initOperatorType();
        initWebpayMode();

        UserActionLogSaveReq req = new UserActionLogSaveReq("order_page_show");
        req.buildProperties("order_from", orderFrom);
        AnalyticsTracker.getInstance().saveActionLog(req);
    }

    /**
     * Binds the views and hooks up the close click, the SMS view listener and the keyboard
     * watcher. On API level 28 and above the screen mode changes here and is restored in
     * onDestroy. The EventBus2 registration made here is undone there as well.
     */
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        highlightText = findViewById(2131233983);
        descriptionText = findViewById(2131233982);
        titleText = findViewById(R.id.tv_title);
        subtitleText = findViewById(2131233653);
        featureLayout = findViewById(2131232556);
        featureText1 = findViewById(2131233677);
        featureText2 = findViewById(2131233679);
        featureText3 = findViewById(2131233678);
        privacyText = findViewById(2131233915);
        protocolText = findViewById(2131233914);
        closeView = findViewById(R.id.iv_back);
        scrollView = findViewById(2131233221);
        smsCodeView = findViewById(2131233126);
        closeView.setOnClickListener(this);
        smsCodeView.setListener(this);
        SoftKeyboardWatcher.register(this, this);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowHelper.setScreenMode(this, false);
        }

        EventBus2.getInstance().register(this);

    }

    /**
     * Handles input completion in the field logged as met_mobile, and only after the SMS view is
     * initialised. In the first step it validates the number, tracks a changed number and then
     * decides between web pay and open-set. In later steps, a stored user that needs a verify code
     * gets the code input and becomes lastMobile.
     */
    @Override
    public void inputComplete(View view) {
        if (smsCodeView == null) {
            return;
        }

        String mobile = smsCodeView.getPhoneNumber();
        String check;
        switch (view.getId()) {
            case 2131232647:
                Logger.debug(MobileEditText.TAG, "inputComplete -> met_mobile -> hasInited: " + smsCodeView.hasInited());
                if (smsCodeView.hasInited()) {
                    if (smsCodeView.isFirstStep()) {
                        logSetClick();
                        if (RingHelper.isValidMobile(getActivity(), mobile, smsCodeView.getPhoneNumberView())) {
                            check = SpHelper.getInstance().getString("temp_mobile");
                            if (StringUtils.isNotBlank(check)) {
                                if (!check.equals(mobile)) {
                                    phoneChanged = true;
                                }
                            }

                            lastMobile = mobile;
                            SpHelper.getInstance().putString("temp_mobile", mobile);
                            // && binds before ||, so the step is skipped when "enable_all_webpay"
                            // or "has_opened_operator_vip_error" is set, or when
                            // "enable_webpay_first" is set and cancelWxpayFirst is false.
                            boolean skipOpenSet = SpHelper.getInstance().getBoolean("enable_all_webpay") || SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") || !cancelWxpayFirst && SpHelper.getInstance().getBoolean("enable_webpay_first");
                            if (skipOpenSet) {
                                handleWebpayOrder(mobile, SpHelper.getInstance().getBoolean("has_opened_operator_vip_error"), false);
                            } else {
                                openSetFirstStep2(mobile);
                            }
                        }
                    } else {
                        User user = SpHelper.getInstance().getObject("user", User.class);
                        if (user != null && user.isNeed_verify_code()) {
                            lastMobile = user.getMobile();
                            smsCodeView.showSmsCodeInput();
                        }

                    }

                }

                break;
            case 2131232648:
                Logger.debug(TAG, "inputComplete -> met_sms_code");
                break;
            default:
                break;
        }
    }

    public void cancelOperatorPay() {
        requestWebpayScene(EnumWebPayOrderScene.取消运营商支付.getCode());
    }

    /**
     * The text goes to AnalyticsTracker.setUnlockReason as the unlock reason, and then
     * RingHelper.handleOrderFrom takes over.
     */
    public void showMessage(String check) {
        AnalyticsTracker.getInstance().setUnlockReason(check);
        RingHelper.handleOrderFrom(this, true);
    }

    /**
     * Failure callback of the non-联通 confirm page from the open-set step.
     */
    public void onOperatorPayFailed() {
        requestWebpayScene(EnumWebPayOrderScene.运营商支付失败.getCode());
    }

    /**
     * The parameters are only logged; success is recorded and VIP opens using this activity's own
     * state.
     */
    public void onOperatorComplete(Integer operatorType, Integer orderFromType) {
        Logger.debug("LogSaveManager", "onComplete...type..." + operatorType + "orderFromType..." + orderFromType);
        AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getCode());
        onVipOpened();
    }

    /**
     * Only request 995 is handled: a presenter built with the stored "mobile" waits for the web
     * pay result and reports to handleResultCallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 995) {
            String mobile = SpHelper.getInstance().getString("mobile");
            WebPayPresenter webPayPresenter = new WebPayPresenter(mobile, orderFrom, this, (status) -> handleResultCallback(status));
            webPayPresenter.waitAndFinish();
        }

    }

    /**
     * Routes the SMS view's buttons; the main button is limited by ClickThrottle.canClick(1000).
     * It validates the number, tracks a changed number and applies the same web pay skip rule as
     * inputComplete. After that it goes through the first step, the SMS code checks or the stored
     * user's operator route. An invalid number shows a toast.
     */
    @Override
    public void onBtnClick(View view) {
        if (smsCodeView == null) {
            return;
        }

        String mobile;
        String smsCode;
        switch (view.getId()) {
            case 2131233652:
                if (ClickThrottle.canClick(1000)) {
                    logSetClick();

                    mobile = smsCodeView.getPhoneNumber();
                    smsCode = smsCodeView.getSMSCode();
                    if (RingHelper.isValidMobile(getActivity(), mobile, smsCodeView.getPhoneNumberView())) {
                        String check = SpHelper.getInstance().getString("temp_mobile");
                        if (StringUtils.isNotBlank(check)) {
                            if (!check.equals(mobile)) {
                                phoneChanged = true;
                            }
                        }

                        lastMobile = mobile;
                        SpHelper.getInstance().putString("temp_mobile", mobile);
                        boolean skipOpenSet = SpHelper.getInstance().getBoolean("enable_all_webpay") || SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") || !cancelWxpayFirst && SpHelper.getInstance().getBoolean("enable_webpay_first");
                        if (skipOpenSet) {
                            handleWebpayOrder(mobile, SpHelper.getInstance().getBoolean("has_opened_operator_vip_error"), false);
                        } else {
                            if (smsCodeView.isFirstStep()) {
                                submitOrder(mobile, smsCode);
                            } else if (smsCodeView.needSmsCode()) {
                                if (RingHelper.isValidMobile(getActivity(), mobile, smsCodeView.getPhoneNumberView())) {
                                    if (RingHelper.isValidCode(getActivity(), smsCode, smsCodeView.getSMSCodeView())) {
                                        submitOrder(mobile, smsCode);
                                    }

                                }
                            } else {
                                // Without a code step, a stored 移动 user goes to handleVipUser only
                                // when the channel product is configured and subscription is
                                // supported, and to web pay otherwise. Any other or missing user
                                // submits with an empty code.
                                User user = SpHelper.getInstance().getObject("user", User.class);
                                if (user != null && user.getOperator_type() == EnumOperatorType.移动.getCode()) {
                                    if (user.isChannel_configed_product() && user.isSupport_sub()) {
                                        handleVipUser(user);
                                    } else {
                                        handleWebpayOrder(user.getMobile(), false, false);
                                    }
                                } else {
                                    submitOrder(mobile, "");
                                }
                            }
                        }
                    } else {
                        ToastUtils.showAlertText("请输入正确的手机号");
                    }
                }
                break;
            case 2131233427:
                RingHelper.handleOrderFrom(getActivity(), true);
                break;
            // Resets to local number entry: clears lastMobile and the operator error, web pay and
            // one-key preferences, so the open-set step is no longer skipped for that error.
            case R.id.tv_select_local:
                smsCodeView.reset();

                lastMobile = "";

                SpHelper.getInstance().putBoolean("has_opened_operator_vip_error", false);

                SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
                SpHelper.getInstance().putBoolean("has_shown_operatory_pay_page", false);
                SpHelper.getInstance().remove("onekey_mobile");
                SpHelper.getInstance().remove("webpay_order_scene");
                break;
            case 2131230984:
                onPhoneConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * The back icon runs the close path, finishes, and then applies the exit transition a second
     * time.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onCloseClicked();
                finishActivity();
                overridePendingTransition(2130772035, 2130772036);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout depends on AppConfig2's sticky mode, which loadOrderInfo also uses to choose
        // per-operator text.
        setContentView(AppConfig2.getInstance().isSticky() ? 2131427403 : 2131427402);
        initPage(bundle);
    }

    /**
     * Undoes what initView and bindOrderTexts set up: the EventBus2 registration, the screen mode
     * on API level 28 and above, and the active flag; "hide_all" is posted only when AppConfig2 is
     * not enabled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.getInstance().unregister(this);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowHelper.setScreenMode(this, true);
        }

        if (!AppConfig2.getInstance().isEnabled()) {
            EventBus.getDefault().post(new ActionEvent("hide_all"));
        }

        AppConfig2.getInstance().setActive(false);
    }

    /**
     * Finishes on request unless the activity is already finishing, which keeps a second finish
     * from running.
     */
    @Subscriber
    public void onEventMainThread(CloseWebPayEvent event) {
        try {
            if (event != null) {
                if (!isFinishing()) {
                    finishActivity();
                }
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Key code 4 is consumed and only runs onCloseClicked; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        onCloseClicked();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Resubmits with the current fields after first setting cancelWxpayFirst, so any fallback now
     * fails directly instead of opening web pay. Unlike the button path, a 移动 user with a
     * configured product goes to handleVipUser without the support check. If the product is not
     * configured, showMessage runs only when webpayFirst is set.
     */
    @Subscriber
    public void onEventMainThread(RefreshOrderEvent event) {
        if (event == null) {
            return;
        }

        try {
            if (smsCodeView != null) {
                cancelWxpayFirst = true;
                String mobile = smsCodeView.getPhoneNumber();
                String smsCode = smsCodeView.getSMSCode();
                if (smsCodeView.needSmsCode()) {
                    if (RingHelper.isValidMobile(getActivity(), mobile, smsCodeView.getPhoneNumberView())) {
                        if (RingHelper.isValidCode(getActivity(), smsCode, smsCodeView.getSMSCodeView())) {
                            submitOrder(mobile, smsCode);
                        }
                    }
                } else {
                    User user = SpHelper.getInstance().getObject("user", User.class);
                    if (user != null && user.getOperator_type() == EnumOperatorType.移动.getCode()) {
                        if (user.isChannel_configed_product()) {
                            handleVipUser(user);
                        } else if (webpayFirst) {
                            showMessage("取消订购后的广告解锁");
                        }
                    } else {
                        submitOrder(mobile, "");
                    }
                }


            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
