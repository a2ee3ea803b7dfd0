/*
 * Runs a carrier subscription order and falls back to an in-app web payment when the carrier path
 * is unavailable, cancelled or fails. startOpenSet fetches a confirm URL on a background task and
 * shows it in the shared PayWebDialog. That dialog's callbacks lead to onCarrierPayCancelled,
 * onCarrierPayFailed or onCarrierPaySuccess. Cancel and failure store the scene in SpHelper and
 * start a WebPayPresenter on the UI thread. A first-step response that is missing or unusable goes
 * through handleWatchAdOrWebpay and onCarrierPayResult instead. Results end in a successful
 * OpenVipEvent, in finishOrder or in showErrorAndClose, and set-ringtone orders are reported to
 * RewardRingSetter instead of the event bus.
 */
package app.telecom.order;

import android.app.Activity;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.galmevio.client.access.model.req.OpenSetReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.OpenSetRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.event.OpenVipEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


import bus.EventBus2;

import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;

import api.WebPayApi;

import api.ApiFactory;

import app.webpay.BaseWebPay;
import app.webpay.WebPayPresenter;

import app.order.RewardRingSetter;

import app.account.AppConfig2;

import app.callback.ValueReceiver;

import analytics.AnalyticsTracker;

import util.task.BackgroundTask;

import ring2.RingHelper;

/**
 * 运营商主套餐订购流程：先走运营商支付页面，失败或取消时按配置转互联网支付。
 */
public class OrderFlow {

    private Activity activity;
    private int orderFrom;
    private String mobile;
    OpenSetRingResp openSetResp = null;
    private WebPayApi orderApi;

    /**
     * Stores the activity, mobile and order source that restartOpenSet, the web-pay fallbacks and
     * every OpenVipEvent reuse; orderApi is only created later, by startOpenSet.
     */
    public OrderFlow(Activity activity, String mobile, int orderFrom) {
        this.activity = activity;
        this.mobile = mobile;
        this.orderFrom = orderFrom;
    }

    /**
     * Looks up the user for a mobile through RingService on the io scheduler and delivers the
     * result on the main thread. The receiver runs only when the response, its user and the
     * callback are all non-null. Errors are only printed, so a failed lookup calls nothing, and a
     * null callback (as in handleWebPayStatus) makes this a refresh with no follow-up.
     */
    private void queryUserByMobile(String mobile, final ValueReceiver<User> callback) {
        // The login type is marked as 订购 and the last argument is an empty string.
        QueryUserInfoReq req = new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getValue(), "");
        RingService ringService = RingServiceManager.getInstance().getService(RingService.class);
        ringService.queryUserInfoByMobile(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> holdDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserInfoRingResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp queryUserInfoRingResp) {
                        // An exception thrown by the receiver is caught and printed here, so it
                        // never reaches onError.
                        try {
                            if (null != queryUserInfoRingResp && null != queryUserInfoRingResp.getUser()) {
                                if (null != callback) {
                                    callback.receive(queryUserInfoRingResp.getUser());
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
                });
    }

    private static void holdDisposable(Disposable disposable) throws Exception {

    }

    /**
     * Logs the order-page action, then calls openSetFirstStep off the main thread. The carrier pay
     * page opens only when the response has a user, isFlag is true and the confirm URL is
     * non-empty. A null response, a missing user, a false flag, an empty URL or an exception all
     * go to handleWatchAdOrWebpay with isOperator true. The request uses the parameters, while the
     * dialog and the logging use the instance orderFrom.
     */
    public void startOpenSet(final String mobile, final int orderFrom) {
        logOrderPageSet();

        // The api is kept in a field because the anonymous task reads it inside doInBackground.
        this.orderApi = ApiFactory.create(activity);
        final OpenSetReq req = new OpenSetReq(mobile, "", orderFrom);
        Logger.debug("LogSaveManager", "测openSetFirstStep...mobile..." + mobile  + "orderFrom..." + orderFrom);
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            // Written by doInBackground and read by onSuccess; it stays null when the call
            // returned null.
            OpenSetRingResp resp = null;

            @Override
            public void doInBackground() {
                resp = orderApi.openSetFirstStep(req);
                Logger.debug("LogSaveManager", "测openSetFirstStep...mobile..." + mobile  + "orderFrom..." + orderFrom);
            }

            @Override
            public void onSuccess() {
                Logger.debug("LogSaveManager", "测openSetFirstStep...resp..." + resp +   "resp.isFlag()..." + (null != resp && resp.isFlag()));
                Logger.debug("LogSaveManager", "测openSetFirstStep...resp.getConfirm_url()..." + (null != resp ? resp.getConfirm_url() : null));
                if (null == resp || null == resp.getUser()) {
                    handleWatchAdOrWebpay(mobile, true, false);
                } else {
                    if(resp.isFlag()){
                        if(StringUtils.isNotEmpty(resp.getConfirm_url())) {
                            Logger.debug("LogSaveManager", "测openSetFirstStep...resp.getConfirm_url()..." + resp.getConfirm_url() );
                            // The dialog calls its onSuccess when the page is closed by the back
                            // key or by the page's JS cancel, so that callback is routed to the
                            // cancel path here. ringItem is null and resultType is 0, and onPayed
                            // hands both back unchanged.
                            PayWebDialog.getInstance().showPayPage(activity, resp.getConfirm_url(), null, 0, OrderFlow.this.orderFrom, new PayWebDialog.PayCallback() {
                                @Override
                                public void onSuccess() {
                                    Logger.debug("LogSaveManager", "测openSetFirstStep...resp.getConfirm_url()..." + resp.getConfirm_url() );
                                    // 中途被取消
                                    onCarrierPayCancelled();
                                }

                                @Override
                                public void onPayed(Activity activity, RingItem ringItem, Integer resultType, Integer orderFrom) {
                                    Logger.debug("LogSaveManager", "测openSetFirstStep...resp.getConfirm_url()..." + resp.getConfirm_url() );
                                    // 运营商支付成功
                                    onCarrierPaySuccess(resultType, orderFrom);
                                }

                                @Override
                                public void onFailed() {
                                    Logger.debug("LogSaveManager", "测openSetFirstStep...resp.getConfirm_url()..." + resp.getConfirm_url() );
                                    // 运营商支付失败
                                    onCarrierPayFailed();
                                }
                            });
                        }else{
                            handleWatchAdOrWebpay(mobile, true, false);
                        }
                    }else{
                        handleWatchAdOrWebpay(mobile, true, false);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                handleWatchAdOrWebpay(mobile, true, false);
                ex.printStackTrace();
            }
        });
    }

    /**
     * Logs the instance orderFrom, not the value passed to startOpenSet.
     */
    private void logOrderPageSet() { AnalyticsTracker.getInstance().saveAction(new UserActionLogSaveReq("order_page_set").buildProperties("order_from", orderFrom)); }

    public void restartOpenSet() {
        // 用当前的手机号和订购来源重新开始订购流程
        startOpenSet(mobile, orderFrom);
    }

    /**
     * 运营商支付取消，转互联网支付
     */
    public void onCarrierPayCancelled() {
        runWebpayOnUi(EnumWebPayOrderScene.取消运营商支付.getValue());
    }

    /**
     * 运营商支付失败，需要拉起互联网支付
     */
    public void onCarrierPayFailed() {
        runWebpayOnUi(EnumWebPayOrderScene.运营商支付失败.getValue());
    }

    /**
     * 运营商支付成功，需要更新会员状态
     */
    public void onCarrierPaySuccess(final Integer type, final Integer orderFrom) {
        // type and orderFrom are only logged; the VIP event posted by onVipOpened carries the
        // instance orderFrom.
        Logger.debug("LogSaveManager", "onComplete...type..." + type  + "orderFromType..." + orderFrom);
        AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getValue());
        onVipOpened();
    }

    /**
     * The scene is saved under "webpay_order_scene" first, then passed to startAdOrWebpay on the
     * UI thread. The post is needed because the JS cancel arrives through a JavascriptInterface,
     * which Android calls off the UI thread.
     */
    private void runWebpayOnUi(final int scene) {
        SpHelper.getInstance().putInt("webpay_order_scene", scene);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() { startAdOrWebpay(scene); }});
    }

    /**
     * Sets "is_vip" and posts a successful OpenVipEvent; this is reached after a carrier success
     * and after a web payment whose user refresh returned a user.
     */
    private void onVipOpened() {
        SpHelper.getInstance().putBoolean("is_vip", true);
        EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
    }

    /**
     * Falls back to web pay only when banWebpay is false and the stored "enable_webpay" flag is
     * true; otherwise it finishes with a main error and no open error. Every caller in this class
     * passes isOperator true and banWebpay false, so the scene opened here is 运营商支付失败.
     */
    private void handleWatchAdOrWebpay(String mobile, boolean isOperator, boolean banWebpay) {
        Logger.debug(BaseWebPay.TAG, "handleWatchAdOrWebpay");
        boolean enableWebpay = SpHelper.getInstance().getBoolean("enable_webpay");

        if (!banWebpay && enableWebpay) {
            if (isOperator) {
                // 运营商支付失败
                SpHelper.getInstance().putBoolean("has_opened_operator_vip_error", true);
            }
            SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);

            // 手机号为空时，先用当前手机号，再用保存的手机号
            if(StringUtils.isBlank(mobile) && StringUtils.isNotBlank(this.mobile)) {
                mobile = this.mobile;
            } else if(StringUtils.isBlank(mobile)) {
                mobile = SpHelper.getInstance().getString("mobile");
            }

            // The finish status goes to onCarrierPayResult with the same isOperator flag, so the
            // carrier-specific branches there apply.
            WebPayPresenter presenter = new WebPayPresenter(mobile, orderFrom, activity, new WebPayPresenter.LogicMonitor() {
                @Override
                public void onPayFinish(Integer status) {
                    onCarrierPayResult(isOperator, status);
                }
            });
            presenter.openWebPay((isOperator ? EnumWebPayOrderScene.运营商支付失败.getValue() : EnumWebPayOrderScene.订购互联网主套餐.getValue()));
        } else {
            finishOrder(false, true, false);
        }
    }

    /**
     * On success it refreshes the user by the field mobile, not by the mobile substituted in
     * handleWatchAdOrWebpay. It marks VIP only if that lookup returns a user, so a failed lookup
     * leaves the order without a final event. Cancel finishes without an open error and shows a
     * main error only for carrier orders. Any other status finishes with openError true. Example:
     * a carrier order with 不支持 stores page number 运营商 and calls finishOrder(true, true, true).
     */
    private void onCarrierPayResult(boolean isOperator, Integer status) {
        if (status == EnumWebPayStatus.成功.getValue()) {
            AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getValue());
            queryUserByMobile(mobile, new ValueReceiver<User>() {
                @Override
                public void receive(final User user) {
                    onUserRefreshed(user);
                }
            });
        } else if (status == EnumWebPayStatus.取消.getValue()) {
            if (isOperator) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
            }
            finishOrder(false, isOperator, false);
        } else {
            // 支付失败或运营商不支持，设置错误标志位
            boolean hasError = (status == EnumWebPayStatus.支付失败.getValue()|| (isOperator && status == EnumWebPayStatus.不支持.getValue()));
            if (isOperator && status == EnumWebPayStatus.不支持.getValue()) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
            }
            finishOrder(true, hasError, status == EnumWebPayStatus.不支持.getValue());
        }
    }

    /**
     * Records the message as the unlock reason and hands the activity to RingHelper; it posts no
     * OpenVipEvent and writes no preference.
     */
    public void showErrorAndClose(String message) {
        AnalyticsTracker.getInstance().setUnlockReason(message);
        RingHelper.handleOrderFrom(activity, true);
    }

    private void onUserRefreshed(User user) {
        onVipOpened();
    }

    /**
     * Always clears "icshow_is_vip", while "has_opened_vip_error" is only ever set here, never
     * cleared. Set-ringtone orders go to RewardRingSetter.checkVipAndSet; every other source gets
     * a failed OpenVipEvent that carries operatorUnsupport.
     */
    private void finishOrder(boolean openError, boolean showMainError, boolean operatorUnsupport) {
        if (showMainError) {
            AnalyticsTracker.getInstance().setPayResult(EnumPayResult.失败.getValue());
        }

        SpHelper.getInstance().putBoolean("icshow_is_vip", false);
        if (openError) {
            SpHelper.getInstance().putBoolean("has_opened_vip_error", openError);
        }
        if (orderFrom == EnumOrderFrom.设铃声.getValue()) {
            RewardRingSetter.getInstance().checkVipAndSet();
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(false, orderFrom, operatorUnsupport));
        }
    }

    /**
     * The orderFrom parameter holds the web-pay scene from runWebpayOnUi and drives
     * isSceneSupported and queryEnableWebpay, while the presenter itself is built with the
     * instance orderFrom. With a saved "user" object, the user's mobile is used and results go to
     * onWebPayResult. Without one, an empty mobile is used and results go to onWebPayCancelOrder.
     * An unsupported scene closes with the ad-unlock reason in both cases.
     */
    private void startAdOrWebpay(final int orderFrom) {
        final User user = SpHelper.getInstance().getObject("user", User.class);
        if (null != user) {
            WebPayPresenter webPayPresenter = new WebPayPresenter(user.getMobile(), this.orderFrom,
                    activity, new WebPayPresenter.LogicMonitor() {
                @Override
                public void onPayFinish(Integer status) {
                    onWebPayResult(status);
                }
            });
            if (webPayPresenter.isSceneSupported(orderFrom)) {
                webPayPresenter.queryEnableWebpay(false, orderFrom);
            } else {
                showErrorAndClose("取消支付后的广告解锁");
            }
        } else {
            WebPayPresenter webPayPresenter = new WebPayPresenter("", this.orderFrom,
                    activity, new WebPayPresenter.LogicMonitor() {
                @Override
                public void onPayFinish(Integer status) {
                    onWebPayCancelOrder(orderFrom, status);
                }
            });
            if (webPayPresenter.isSceneSupported(orderFrom)) {
                webPayPresenter.queryEnableWebpay(false, orderFrom);
            } else {
                showErrorAndClose("取消支付后的广告解锁");
            }
        }
    }

    private void onWebPayResult(Integer status) {
        handleWebPayStatus(status);
    }

    /**
     * Only the scene is checked and the status is ignored; for any scene other than 取消订购 this does
     * nothing.
     */
    private void onWebPayCancelOrder(int orderFrom, Integer status) {
        if (orderFrom == EnumWebPayOrderScene.取消订购.getValue()) {
            showErrorAndClose("取消订购");
        }
    }

    /**
     * On success it starts a user refresh with no callback, sets "icshow_is_vip", records success
     * and notifies through onWebPaySuccess without waiting for that refresh. Cancel and all other
     * statuses close through showErrorAndClose, and only 支付失败 records a failed pay result.
     */
    private void handleWebPayStatus(int status) {
        if (status == EnumWebPayStatus.成功.getValue()) {
            queryUserByMobile(mobile, null);

            SpHelper.getInstance().putBoolean("icshow_is_vip", true);

            AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getValue());
            onWebPaySuccess();
        } else if (status == EnumWebPayStatus.取消.getValue()) {
            showErrorAndClose("取消互联网订购");
        } else {
            if (status == EnumWebPayStatus.支付失败.getValue()) {
                AnalyticsTracker.getInstance().setPayResult(EnumPayResult.失败.getValue());
            }
            showErrorAndClose("互联网订购失败");
        }
    }

    /**
     * Set-ringtone orders notify RewardRingSetter with 0; other sources post a successful
     * OpenVipEvent. In both cases "need_show_webpay_rec" is cleared afterwards.
     */
    private void onWebPaySuccess() {
        if (orderFrom == EnumOrderFrom.设铃声.getValue()) {
            RewardRingSetter.getInstance().notifyResult(0);
        } else {
            EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
        }
        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
    }
}
