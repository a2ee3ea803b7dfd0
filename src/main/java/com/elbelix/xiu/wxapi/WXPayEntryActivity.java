/*
 * Receives WeChat payment results through the WeChat open SDK: initData and onNewIntent pass the
 * incoming intent to wxApi.handleIntent, which calls back onReq or onResp on this activity. onResp
 * branches on errCode. Success logs the result, refreshes the stored user profile and notifies VIP
 * or ring listeners. A -1 error or any other code either opens the web-pay recommendation page or
 * goes through handleWebPayStatus to the order page or to failure or cancel handling. State is
 * shared with other screens through SpHelper preferences, AppConfig2 flags and EventBus2 events,
 * and onResp calls finish() on every path that does not throw.
 */
package com.elbelix.xiu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryPresenter;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.jess.arms.base.BaseActivity;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.req.UpdateOrderStatusReq;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.activity.IcShowOrderActivity;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;
import com.galmevio.client.ui.activity.WebPayRecActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elbelix.xiu.R;

import app.event.CloseWebPayEvent;
import app.event.CountFlagState;
import app.event.DurationHolder;
import app.event.MiguWechatPayResultEvent;
import app.event.OpenVipEvent;
import app.event.RefreshOrderEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.util.StringUtils;

import app.webpay.di.WechatPayEntryRepository;

import bus.EventBus2;

import api.ApiFactory;

import app.util2.ActivityUtils;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;

import prefs.PrefsUtil;

import app.injection.WechatPayEntryComponent;

import app.webpay.WebPayUtils;

import app.order.RewardRingSetter;

import app.account.AppConfig2;

import com.jess.arms.di.component.AppComponent;

import analytics.AnalyticsTracker;

import tracker.ActionTracker;

public class WXPayEntryActivity extends BaseActivity<WechatPayEntryPresenter> implements WechatPayEntryRepository, IWXAPIEventHandler {

    /**
     * Log tag for this class; the static updateOrderStatus uses it too.
     */
    private static final String tag = WXPayEntryActivity.class.getSimpleName();

    /**
     * Read from the "order_from" preference in onResp before any success, failure or cancel helper
     * runs, and passed into CountFlagState and OpenVipEvent.
     */
    private int orderFrom; //订单来源
    /**
     * True when orderFrom differs from the 设铃声 code; the helpers use it to choose between posting
     * EventBus2 events and calling RewardRingSetter.
     */
    private boolean notRingOrder; //是否不是设铃声订单

    /**
     * Created in initData; onNewIntent uses it with no null check, inside a try that only prints
     * failures.
     */
    private IWXAPI wxApi;

    /**
     * Failure path: non-ring orders post CountFlagState and ring orders ask RewardRingSetter to
     * check VIP and set. If AppConfig2 is not visible and enable_rec_meal is on,
     * need_show_webpay_rec is set; otherwise can_not_open_vip is set and need_show_webpay_rec is
     * cleared. has_wechat_pay_error is set in both cases.
     */
    private void showPayFailure() {
        if (notRingOrder) {
            EventBus2.getDefault().post(new CountFlagState(orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
        if (!AppConfig2.getInstance().isVisible() && SpHelper.getInstance().getBoolean("enable_rec_meal")) {
            SpHelper.getInstance().putBoolean("need_show_webpay_rec", true);
        } else {
            SpHelper.getInstance().putBoolean("can_not_open_vip", true);
            SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        }
        SpHelper.getInstance().putBoolean("has_wechat_pay_error", true);
    }

    /**
     * Non-ring orders post OpenVipEvent(true, orderFrom) and ring orders get notifyResult(0); in
     * both cases need_show_webpay_rec is cleared so no recommendation page stays pending.
     */
    private void handlePaySuccess() {
        if (notRingOrder) {
            EventBus2.getDefault().post(new OpenVipEvent(true, orderFrom));
        } else {
            RewardRingSetter.getInstance().notifyResult(0);
        }
        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {

    }

    /**
     * Blocking call that reports the WeChat errCode, as a string, and its message for the order.
     * Any Throwable, including a network failure, is only printed, and a response is logged only
     * when its flag is true.
     */
    private static void updateOrderStatus(int orderId, int code, String msg) {
        try {
            UpdateOrderStatusReq req = new UpdateOrderStatusReq(orderId, String.valueOf(code), msg);
            BaseRingResp resp = ApiFactory.getInstance(GlobalApp.getContext()).updateOrderStatus(req);
            if (resp != null && resp.isFlag()) {
                Logger.d(tag, "updateOrderStatus -> resp -> flag: " + resp.isFlag());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the stored user after a successful payment. The mobile number comes from "mobile",
     * or from "temp_mobile" when that is blank, and the local orderFrom is re-read from
     * preferences rather than taken from the field.
     */
    private void loadUserInfo() {
        String mobile = SpHelper.getInstance().getString("mobile");
        if (StringUtils.isBlank(mobile)) {
            mobile = SpHelper.getInstance().getString("temp_mobile");
        }
        Logger.d("mobile", tag + " -> mobile: " + mobile);
        int orderFrom = SpHelper.getInstance().getInt("order_from");
        QueryUserInfoReq req = new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getCode(), "");
        // The query runs on the io scheduler and its result is handled on the main thread. The
        // Disposable is not stored, so the request keeps running after onResp calls finish().
        RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(WXPayEntryActivity::onSubscribeStart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserInfoRingResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp resp) {
                        try {
                            // A null response or a missing user leaves every stored value
                            // unchanged.
                            if (resp == null || resp.getUser() == null) {
                                return;
                            }
                            //保存用户信息
                            SpHelper.getInstance().putObject("user", resp.getUser());
                            // The mobile number is written to both SpHelper and PrefsUtil, so
                            // readers of either store see it.
                            SpHelper.getInstance().putString("mobile", resp.getUser().getMobile());
                            PrefsUtil.putString("mobile", resp.getUser().getMobile());
                            //运营商类型
                            if (resp.getUser().getOperator_type() > 0) {
                                // Only a positive operator type overwrites the stored one; 0 or a
                                // negative value keeps the previous value.
                                SpHelper.getInstance().putInt("operator_type", resp.getUser().getOperator_type());
                            }
                            SpHelper.getInstance().putBoolean("is_vip", resp.getUser().isVip_user());
                            SpHelper.getInstance().putBoolean("unicom_need_confirm", resp.getUser().isShow_confirm()); //是不是要确认联通包月
                            SpHelper.getInstance().putBoolean("telecom_need_confirm", resp.getUser().isShow_confirm()); //是不是要确认电信包月
                            // Posted only after all preference writes, so a subscriber that reads
                            // them sees the new values.
                            EventBus2.getDefault().post(new DurationHolder(1));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query is only printed, and the stored user stays as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Logs a "pay" action whose order scene is always 订购互联网主套餐, whatever webpay_order_scene holds.
     */
    private void logPayResult(int payStatus, String failureReason) {
        int orderFrom = SpHelper.getInstance().getInt("order_from");
        AnalyticsTracker.getInstance().logAction(new UserActionLogSaveReq("pay")
                .buildProperties("order_from", orderFrom) //订单来源
                .buildProperties("pay_type", EnumPayType.微信.getCode()) //支付方式
                .buildProperties("order_scene", EnumWebPayOrderScene.订购互联网主套餐.getCode()) //订单场景
                .buildProperties("pay_status", payStatus) //1-支付成功，2-支付失败
                .buildProperties("failure_reason", failureReason)); //失败原因
    }

    /**
     * Logs the same properties as logPayResult, without status and reason, under the caller's
     * action name; onResp uses "pay_page_close".
     */
    private void logPayAction(String actionName) {
        int orderFrom = SpHelper.getInstance().getInt("order_from");
        AnalyticsTracker.getInstance().logAction(new UserActionLogSaveReq(actionName)
                .buildProperties("order_from", orderFrom) //订单来源
                .buildProperties("pay_type", EnumPayType.微信.getCode()) //支付方式
                .buildProperties("order_scene", EnumWebPayOrderScene.订购互联网主套餐.getCode())); //订单场景
    }

    /**
     * Moves the blocking updateOrderStatus onto ThreadUtils so onResp can go on to finish()
     * without waiting for the network.
     */
    private void updateOrderStatusAsync(final int orderId, final int code, final String msg) {
        ThreadUtils.execute(() -> updateOrderStatus(orderId, code, msg));
    }

    //处理取消支付或关闭支付窗口
    private void handlePayCancel() {
        // While AppConfig2's visibleFlag is set, a cancel is ignored entirely: no event and no
        // preference change. Unlike showPayFailure, this path only sets need_show_webpay_rec and
        // never clears it.
        if (AppConfig2.getInstance().isVisibleFlag()) {
            return;
        }
        if (notRingOrder) {
            EventBus2.getDefault().post(new CountFlagState(orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
        if (SpHelper.getInstance().getBoolean("enable_rec_meal")) {
            SpHelper.getInstance().putBoolean("need_show_webpay_rec", true);
        }
    }

    /**
     * When enable_webpay_first is on and has_opened_vip_error is off, the order page opens and the
     * cancel or failure handling is skipped if no user is stored, or if the stored user has both
     * support_sub and channel_configed_product. Example: with enable_webpay_first on and a stored
     * user whose support_sub is false, a 取消 status falls through to handlePayCancel. Any status
     * other than 取消 goes to showPayFailure.
     */
    protected void handleWebPayStatus(int webPayStatus) {
        boolean enableWebpayFirst = SpHelper.getInstance().getBoolean("enable_webpay_first"); //互联网-先
        boolean hasOpenedVipError = SpHelper.getInstance().getBoolean("has_opened_vip_error");
        if (enableWebpayFirst && !hasOpenedVipError) {
            User user = SpHelper.getInstance().getObject("user", User.class);
            //如果用户信息为空就打开订购页
            if (user == null) {
                openOrderActivity();
                return;
            } else {
                //如果用户支持订购，且通道已配置
                if (user.isSupport_sub() && user.isChannel_configed_product()) {
                    openOrderActivity();
                    return;
                }
            }
        }
        if (webPayStatus == EnumWebPayStatus.取消.getCode()) {
            handlePayCancel();
        } else {
            showPayFailure();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If creating the API throws, wxApi stays null and no response is handled for this launch.
        try {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//是接口类对象的初始化方法
            wxApi.handleIntent(getIntent(), this);//是获取从微信发送过来的数据
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wxpayentry;
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared visibleFlag here means later payment results read it as unset once
        // this activity is destroyed.
        super.onDestroy();
        AppConfig2.getInstance().setVisibleFlag(false);
    }

    @Override
    public void onError(Throwable ex) {
        // Uses the repository interface's default error handling.
        WechatPayEntryRepository.super.onError(ex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            // Makes getIntent() return the newest intent, and handleIntent then dispatches that
            // intent's response to onResp.
            setIntent(intent);
            //必须调用此句话
            wxApi.handleIntent(intent, this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信向应用请求的数据
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are only logged.
        Logger.d(tag, "onReq -> req: " + (baseReq != null ? baseReq.toString() : ""));
    }

    /**
     * 应用请求微信的响应结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Logger.d(tag, "onResp -> resp: " + (baseResp != null ? JSON.toJSONString(baseResp) : ""));
        // Only the default branch can clear this, so success and -1 always post CloseWebPayEvent.
        boolean needCloseWebPay = true;
        // Responses that are not payments skip all handling and only finish the activity.
        if (baseResp != null && baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // When isChecked is set, the raw errCode goes only to MiguWechatPayResultEvent
            // subscribers, with no analytics, order update or CloseWebPayEvent.
            if (AppConfig2.getInstance().isChecked()) {
                EventBus2.getDefault().post(new MiguWechatPayResultEvent(baseResp.errCode));
                finish();
                return;
            }
            // Both fields must be set here, before any helper below reads them.
            orderFrom = SpHelper.getInstance().getInt("order_from");
            notRingOrder = orderFrom != EnumOrderFrom.设铃声.getCode();
            switch (baseResp.errCode) {
                case 0:
                    logPayResult(1, "");
                    // Asynchronous, so handlePaySuccess runs before the refreshed user is stored.
                    loadUserInfo();                         //加载用户信息
                    SpHelper.getInstance().putBoolean("icshow_is_vip", true); //是否是彩秀会员
                    AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.成功.getCode());
                    handlePaySuccess();
                    break;

                // The order status update is sent on both branches, using the "order_id"
                // preference with the SDK's errCode and errStr.
                case -1:
                    logPayResult(2, baseResp.errStr + "[" + baseResp.errCode + "]");
                    if (shouldShowWebPayRec()) {
                        openWebPayRecActivity();
                    } else {
                        AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getCode());
                        handleWebPayStatus(EnumWebPayStatus.支付失败.getCode());
                    }
                    updateOrderStatusAsync(SpHelper.getInstance().getInt("order_id"), baseResp.errCode, baseResp.errStr);
                    break;

                // Any other code, such as the SDK's user-cancel code -2, is logged as a page close
                // and treated as a cancel.
                default:
                    logPayAction("pay_page_close");
                    if (shouldShowWebPayRec()) {
                        openWebPayRecActivity();
                    } else {
                        handleWebPayStatus(EnumWebPayStatus.取消.getCode());
                    }
                    // While visibleFlag is set, CloseWebPayEvent is not posted for a cancel.
                    needCloseWebPay = !AppConfig2.getInstance().isVisibleFlag();
                    break;
            }
            if (needCloseWebPay) {
                EventBus2.getDefault().post(new CloseWebPayEvent());
            }
        }
        // Reached by every path except the isChecked early return, which finishes on its own.
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module argument and injects the
        // presenter.
        WechatPayEntryComponent.builder()
                .appComponent(appComponent)
                .wxPayModule(this)
                .build()
                .inject(this);
    }

    /**
     * Returns true only when the stored user has not been welfared, no order scene of 0 or more is
     * stored, AppConfig2 is neither visible nor visibleFlag, WebPayUtils reports support and no
     * limit, enable_rec_meal is on and enable_webpay_first is off.
     */
    protected boolean shouldShowWebPayRec() {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null && user.isHas_welfared()) {
            return false;
        }
        int orderScene = SpHelper.getInstance().getInt("webpay_order_scene");
        // Any stored scene of 0 or more returns false before the flag checks.
        if (orderScene > -1) {
            return false;
        }
        return !AppConfig2.getInstance().isVisible()
                && !AppConfig2.getInstance().isVisibleFlag()
                && WebPayUtils.isSupported()
                && !WebPayUtils.isLimited()
                && SpHelper.getInstance().getBoolean("enable_rec_meal")
                && !SpHelper.getInstance().getBoolean("enable_webpay_first");
    }

    protected void openWebPayRecActivity() {
        try {
            Intent intent = new Intent(this, WebPayRecActivity.class);
            // Passes the 取消互联网主套餐支付 scene under the same key name that shouldShowWebPayRec reads
            // from preferences.
            intent.putExtra("webpay_order_scene", EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
            startActivity(intent);
            overridePendingTransition(2130772035, 2130772036);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected void openOrderActivity() {
        try {
            //判断是否打开订单页面
            Class<?> targetClass = IcShowOrderActivity.class;
            // The page size is compared with the 设视频彩铃 order-from code to choose the video order
            // page, and the same value goes out as the order_from extra.
            int pageSize = AppConfig2.getInstance().getPageSize();
            if (pageSize == EnumOrderFrom.设视频彩铃.getCode()) {
                targetClass = IcShowVrbtOrderActivity.class;
            }
            // If the target page is already running or activeFlag is set, a RefreshOrderEvent is
            // posted instead of starting a second copy.
            if (ActivityUtils.isActivityRunning(this, targetClass.getCanonicalName()) || AppConfig2.getInstance().isActiveFlag()) {
                EventBus2.getDefault().post(new RefreshOrderEvent());
                return;
            }

            //跳转到订单页面
            ActionTracker.targetPageName = targetClass.getSimpleName(); //跳转之前先给这个值赋值
            RingItem ringItem = AppConfig2.getInstance().getRingItem();
            // order_from and cancel_wxpay_first are set on every launch, and ring_item is added
            // only when AppConfig2 holds a RingItem.
            Intent intent = new Intent(this, targetClass);
            intent.putExtra("order_from", pageSize);
            intent.putExtra("cancel_wxpay_first", true);
            if (ringItem != null) {
                Bundle ringBundle = new Bundle();
                ringBundle.putSerializable("ring_item", ringItem);
                intent.putExtras(ringBundle);
            }
            startActivity(intent);
            overridePendingTransition(2130772035, 2130772036);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
