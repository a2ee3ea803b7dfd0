/*
 * Runs the membership and ring ordering flow for one Activity. It first finds the phone number,
 * then queries the user's account, then sends the user to a login screen, an operator order page
 * or a web-pay flow. Each public entry point sets `orderFrom`, `loginType` and a pair of handler
 * message codes for success and failure, then calls `prepareOrder`. `prepareOrder` takes the
 * number from saved preferences or from `InstalledAppCollector`, which reports back through
 * `onCallBack`. That leads to `queryUserInfo`, whose result is posted to `handler`, and the
 * handler's switch picks the next screen. The flow keeps state in instance fields such as `user`,
 * `mobile` and `ringItem`, and also in `SpHelper` preferences that many branches read back, so the
 * order of writes matters.
 */
package app.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.android.ring.mvp.ui.activity.RIngSearchResultActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumOpenVipType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.galmevio.client.access.model.req.QueryDetailMealEnterReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.req.SetVrbtFirstStepReq;
import com.galmevio.client.access.model.resp.QueryDetailMealEnterResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.activity.IcShowOrderActivity;
import com.galmevio.client.ui.activity.IcShowVrbtOrderActivity;
import com.galmevio.client.ui.activity.RingListActivity;
import com.galmevio.client.ui.activity.SplashOrderActivity;
import com.galmevio.client.ui.activity.TelecomOrderActivity;
import com.galmevio.client.ui.activity.WebPayDetailActivity;

import app.event.CountFlagState;
import app.event.DurationHolder;
import app.event.OpenVipEvent;
import app.event.UserInfoChangedEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import bus.EventBus2;

import app.util2.ActivityUtils;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ToastUtils;

import org.simple.eventbus.EventBus;

import ad.RemoteApi;

import app.webpay.WebPayConst;
import app.webpay.WebPayPresenter;
import app.webpay.WebPayUtils;

import debug.DebugLog;

import app.account.AppConfig2;

import analytics.AnalyticsTracker;

import ring2.RingHelper;

import callback.ResultCallback;
import collector.InstalledAppCollector;
import com.android.theme.xiu.widget.LoadingDialog;
import prefs.PrefsUtil;
import app.callback.ValueReceiver;
import event.RefreshEvent;
import app.ring.order.RingOrderHelper;
import app.util.StringUtils;
import tracker.ActionTracker;

/**
 * 订购流程：获取手机号、查询用户信息并分派登录或订购页面
 *
 */
public class OrderFlow implements ResultCallback<Integer, String> {

    public static final String TAG = "i";
    /**
     * Holds the loading dialog while one is shown; `dismissLoadingDialog` sets it back to null
     * after closing it.
     */
    private LoadingDialog loadingDialog;
    /**
     * The user last returned by the account query; it stays null until `handleQuerySuccess` runs,
     * and `handleWebPay` dereferences it without a null check.
     */
    private User user;
    private RingItem ringItem;
    /**
     * Holds the most recent `LoginLauncher` opened by the handler or by `handleOrderLogic`.
     */
    private LoginLauncher orderHelper;
    /**
     * Copied from `ringItem` in `queryUserInfo` and sent again in `queryUserByMobile`; it stays
     * null when no ring is being ordered.
     */
    private String ringId;
    /**
     * Callback from `orderWithCallback` or `orderRing`; `orderByOrderFrom` does not set it, so it
     * keeps any earlier value.
     */
    private ResultCallback<Integer, RingItem> resultCallback;
    private int orderFrom;
    private int loginType;
    /**
     * Handler message code posted after a successful account query; the entry points set the pairs
     * (2,1), (16,15) and (18,17) for success and failure.
     */
    private int successWhat;
    private int failWhat;
    /**
     * Set to true by `orderByOrderFrom` and false by `orderRing`, and left unchanged by
     * `orderWithCallback`. After web pay or login, it chooses between posting bus events (true)
     * and calling `RewardRingSetter` (false).
     */
    private boolean fromRingOrder;

    /**
     * Handle订购流程回调
     */
    Handler handler = new Handler() {
        // Handles the flow steps. The handler is created without a `Looper`, so it runs on the
        // thread that built this object, and messages are taken in send order. Codes with no case
        // here, such as 32, 35 and 36 sent elsewhere, fall into `default` and do nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure code for `orderWithCallback`: a new `LoginLauncher` opens the login page
                // and reports straight to `resultCallback`.
                case 1://打开登录主页面
                    dismissLoadingDialog();
                    orderHelper = new LoginLauncher(activity, resultCallback);
                    orderHelper.openLoginActivity();
                    break;
                // Success code for `orderWithCallback`: the user is saved, then the caller gets
                // code -1 with an empty array.
                case 2://登录成功
                    dismissLoadingDialog();
                    persistUser();
                    if (resultCallback != null) {
                        resultCallback.onCallBack(-1, new RingItem[0]);
                    }
                    break;
                case 37://关闭加载框
                    dismissLoadingDialog();
                    break;
                // Failure code for `orderByOrderFrom`. Entries from `浮动入口` or `会员中心` go to the
                // operator splash order page through `gotoPayOrder`, and every other entry goes
                // through the forced-login path of `handleOrderLogic`.
                case 15://订购登录失败
                    dismissLoadingDialog();
                    if (orderFrom == EnumOrderFrom.浮动入口.getValue() || orderFrom == EnumOrderFrom.会员中心.getValue()) {
                        gotoPayOrder(EnumPayType.运营商.getValue());
                    } else {
                        handleOrderLogic(true);
                    }
                    break;
                // Success code for `orderByOrderFrom`; the user fields decide among pay, login
                // refresh and order pages.
                case 16://登录成功后订购会员
                    DebugLog.log(TAG + " -> DISPLAY_LOGIN_FOR_ICSHOW_OPEN_VIP_SUCCESS");
                    dismissLoadingDialog();
                    persistUser();
                    if (user != null) {
                        // For the floating and member-center entries, only non-VIP users continue.
                        // They go to `gotoPayOrder(-1)`, and `gotoPayOrder` picks its route by
                        // comparing that argument with the value of `EnumPayType.运营商`.
                        if (orderFrom == EnumOrderFrom.浮动入口.getValue() || orderFrom == EnumOrderFrom.会员中心.getValue()) {
                            Logger.log("splash_order", "vip_user: " + user.isVip_user() + ", support_sub: " + user.isSupport_sub());
                            if (!user.isVip_user()) {
                                gotoPayOrder(-1);
                            }
                            break;
                        }
                        // Video ring entry: a `VrbtOrderFlow` runs its first step with the stored
                        // video and the user's number.
                        if (orderFrom == EnumOrderFrom.设视频彩铃.getValue()) {
                            Video video = AppConfig2.getInstance().getVideo();
                            VrbtOrderFlow vrbtOrderFlow = new VrbtOrderFlow(activity, video);
                            vrbtOrderFlow.setVrbtFirstStep2(new SetVrbtFirstStepReq(user.getMobile()), true);
                        } else if (user.isVip_user()) {
                            // Web VIP users have their contract status re-queried first, and
                            // `onLoginRefresh` runs once that query reports back.
                            if (user.isWeb_vip_user()) {
                                new WebPayPresenter(user.getMobile(), orderFrom, activity, what -> {
                                    onLoginRefresh(what);
                                }).queryContractStatus(user.getMobile());
                            } else {
                                EventBus2.getDefault().post(new OpenVipEvent(EnumOpenVipType.登录刷新.getValue(), true));
                                notifyOperatorChanged();
                            }
                        } else {
                            DebugLog.log(TAG + " -> mUser : " + user.toString());
                            if (user.isChannel_configed_product()) {
                                // For a configured product, web pay is used when the user can't
                                // subscribe through the operator or when the `enable_webpay_first`
                                // preference was set at construction.
                                if (!user.isSupport_sub() || isWebPayFirst()) {
                                    handleWebPay(false);
                                } else {
                                    // Otherwise web pay is still chosen when `enable_all_webpay`
                                    // or `has_opened_operator_vip_error` is set, and the second
                                    // flag also selects the operator-failure pay scene. When
                                    // neither is set, the operator order page opens.
                                    if (SpHelper.getInstance().getBoolean("enable_all_webpay")
                                            || SpHelper.getInstance().getBoolean("has_opened_operator_vip_error")) {
                                        handleWebPay(SpHelper.getInstance().getBoolean("has_opened_operator_vip_error"));
                                    } else {
                                        handleOrderLogic(false);
                                    }
                                }
                            } else {
                                handleWebPay(false);
                            }
                        }
                    } else {
                        // A null user means the query gave no account, so only a `CountFlagState`
                        // for this entry is posted.
                        EventBus2.getDefault().post(new CountFlagState(orderFrom));
                    }
                    break;
                // Failure code for `orderRing`: a forced login is attempted.
                case 17://设铃声登录失败
                    dismissLoadingDialog();
                    handleOrderLogic(true);
                    break;
                // Success code for `orderRing`. The branches match case 16 except that the
                // web-pay-first preference is not consulted, and VIP users get the caller's
                // callback right away.
                case 18://设铃声流程开通会员
                    dismissLoadingDialog();
                    persistUser();
                    if (user != null) {
                        if (user.isVip_user()) {
                            if (resultCallback != null) {
                                resultCallback.onCallBack(-1, new RingItem[0]);
                            }
                            notifyOperatorChanged();
                        } else {
                            if (user.isChannel_configed_product()) {
                                if (!user.isSupport_sub()) {
                                    handleWebPay(false);
                                } else if (SpHelper.getInstance().getBoolean("enable_all_webpay")
                                        || SpHelper.getInstance().getBoolean("has_opened_operator_vip_error")) {
                                    handleWebPay(SpHelper.getInstance().getBoolean("has_opened_operator_vip_error"));
                                } else {
                                    handleOrderLogic(false);
                                }
                            } else {
                                handleWebPay(false);
                            }
                        }
                    } else {
                        // With no user to check, `RewardRingSetter` re-checks VIP status and sets
                        // the ring itself.
                        RewardRingSetter.getInstance().checkVipAndSet();
                    }
                    break;
                default:
                    break;
            }
        }

        // Callback for the contract status query; the reported value is ignored, and the same
        // login-refresh event and operator check as the non-web VIP branch run.
        private void onLoginRefresh(Integer integer) {
            EventBus2.getDefault().post(new OpenVipEvent(EnumOpenVipType.登录刷新.getValue(), true));
            notifyOperatorChanged();
        }
    };
    private Activity activity;
    /**
     * Loading text read from resources once in the constructor.
     */
    private String loadingMessage;
    /**
     * Last operator type seen. It starts from the `operator_type` preference, and
     * `notifyOperatorChanged` compares against it to decide whether ring lists need reloading.
     */
    private int operatorType;
    /**
     * The phone number in use; `onCallBack` overwrites it with `args[2]`, and the account and
     * detail-meal queries both send it.
     */
    private String mobile;
    /**
     * Read once in the constructor, so later changes to `enable_webpay_first` don't affect this
     * instance.
     */
    private boolean webPayFirst;

    public OrderFlow(Activity activity) {
        this.activity = activity;
        loadingMessage = activity.getString(R.string.network_doing);
        operatorType = SpHelper.getInstance().getInt("operator_type");
        mobile = "";
        webPayFirst = SpHelper.getInstance().getBoolean("enable_webpay_first");
        // Records this activity's `toString()` as the current label in `AppConfig2`.
        AppConfig2.getInstance().setLabel(activity.toString());
    }


    /**
     * Does nothing once the activity is destroyed. Otherwise it closes a showing dialog and clears
     * the reference so a later `showLoading` creates a new one.
     */
    public void dismissLoadingDialog() {
        try {
            if (ActivityUtils.isActivityDestroyed(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 订购流程入口
     */
    public void orderWithCallback(ResultCallback<Integer, RingItem> callback) {
        // Plain login entry: success is code 2 and failure is code 1, and compliance mode is
        // always turned on.
        this.resultCallback = callback;
        this.orderFrom = EnumOrderFrom.未知.getValue();
        this.loginType = EnumLoginType.登录.getValue();
        this.successWhat = 2;
        this.failWhat = 1;
        // Static flag shared across the app, so every entry point sets it before the flow starts.
        ActionTracker.complianceMode = true;
        prepareOrder();
    }

    /**
     * Membership order entry for a given `order_from` value: success is code 16 and failure is
     * code 15.
     */
    public void orderByOrderFrom(int order_from) {
        AppConfig2.getInstance().setPageSizeValue(order_from);
        this.orderFrom = order_from;
        this.loginType = EnumLoginType.订购.getValue();
        this.successWhat = 16;
        this.failWhat = 15;
        // Compliance mode is on when `AppConfig2` reports ready or the `enable_compliance_mode`
        // preference is set.
        ActionTracker.complianceMode = AppConfig2.getInstance().isReady()
                || SpHelper.getInstance().getBoolean("enable_compliance_mode");
        fromRingOrder = true;
        prepareOrder();
    }

    /**
     * Ring order entry: the ring is stored both here and in `AppConfig2`, and its id is sent with
     * the account query. Success is code 18 and failure is code 17.
     */
    public void orderRing(RingItem ringItem, ResultCallback<Integer, RingItem> resultCallback) {
        AppConfig2.getInstance().setRingItem(ringItem);
        this.ringItem = ringItem;
        this.resultCallback = resultCallback;
        this.orderFrom = EnumOrderFrom.设铃声.getValue();
        this.loginType = EnumLoginType.订购.getValue();
        this.successWhat = 18;
        this.failWhat = 17;
        ActionTracker.complianceMode = AppConfig2.getInstance().isReady()
                || SpHelper.getInstance().getBoolean("enable_compliance_mode");
        fromRingOrder = false;
        prepareOrder();
    }

    /**
     * 准备订购流程
     */
    private void prepareOrder() {
        // Finds the phone number and always ends in `onCallBack`, either directly or through the
        // collector.
        Logger.log(WebPayConst.LOG_TAG, "fetchMobile");
        // Saves the entry source in preferences before any branch runs, so later screens can read
        // it.
        SpHelper.getInstance().putInt("order_from", orderFrom);
        User user = SpHelper.getInstance().getObject("user", User.class);
        String temp_mobile = SpHelper.getInstance().getString("temp_mobile");
        // A saved user with a number comes first. A `temp_mobile` is used only on feed channels.
        // Otherwise `InstalledAppCollector` is asked and later calls `onCallBack` on this object.
        if (user != null && StringUtils.isNotBlank(user.getMobile())) {
            onCallBack(32, new String[]{"", "", user.getMobile()});
        } else if (RingHelper.isFeedChannel() && StringUtils.isNotBlank(temp_mobile)) {
            onCallBack(32, new String[]{"", "", temp_mobile});
        } else {
            InstalledAppCollector.getInstance().collect(activity, this);
        }
        // Logs four installed-app flags as a comma-joined string in the order Alipay, WeChat,
        // Xiaohongshu, Weibo; for example only Alipay and Weibo installed gives "1,0,0,1". This
        // runs on every path, even before the collector has called back.
        AnalyticsTracker.getInstance().trackAction(new UserActionLogSaveReq("gain_installed_app")
                .buildProperties("gain_status", 1)
                .buildProperties("gain_app_result",
                        (WebPayUtils.isAlipayInstalled() ? "1" : "0") + ","
                                + (WebPayUtils.isWechatInstalled() ? "1" : "0") + ","
                                + (WebPayUtils.isXhsInstalled() ? "1" : "0") + ","
                                + (WebPayUtils.isWeiboInstalled() ? "1" : "0")));
    }

    /**
     * Receives the number lookup result: `args` must hold at least three entries, with the code at
     * index 0 and the number at index 2.
     */
    @Override
    public void onCallBack(Integer what, String[] args) {
        final String code = args[0];
        mobile = args[2];
        // Code 32 means a number was found, and the account query starts.
        if (what == 32) {//已获取到手机号
            queryUserInfo();
        } else if (what == 34 || what == 30 || ("102121".equals(code))) {
            handler.sendEmptyMessage(37);//关闭加载框
        } else {
            handler.sendEmptyMessage(failWhat);
        }
        // The raw code is posted too, after the messages above; codes without a case in the
        // handler do nothing there.
        handler.sendEmptyMessage(what);
    }

    /**
     * Closes any dialog already showing without clearing the field, then builds a new one on the
     * UI thread, so the dialog field always ends up pointing at the newest dialog.
     */
    public void showLoading() {
        try {
            if (ActivityUtils.isActivityDestroyed(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Posted to the UI thread because this can be reached from the collector's callback.
            activity.runOnUiThread(() -> showLoadingDialog());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog(activity, loadingMessage, true);
        loadingDialog.show();
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    /**
     * A first Back press closes the loading dialog, and repeats are ignored. Returning false lets
     * the dialog's own key handling run as well.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            dismissLoadingDialog();
        }
        return false;
    }

    /**
     * Copies the current user into preferences and posts `DurationHolder(1)`; it does nothing when
     * no account has been loaded.
     */
    private void persistUser() {
        if (user != null) {
            SpHelper.getInstance().putObject("user", user);
            SpHelper.getInstance().putString("mobile", user.getMobile());
            PrefsUtil.putString("mobile", user.getMobile());
            // An operator type of 0 or less is not written, so the last known operator is kept.
            if (user.getOperator_type() > 0) {
                SpHelper.getInstance().putInt("operator_type", user.getOperator_type());
            }
            SpHelper.getInstance().putBoolean("is_vip", user.isVip_user());
            SpHelper.getInstance().putBoolean("configed_product", user.isChannel_configed_product());
            // Both the unicom and telecom confirm flags come from the same `show_confirm` field.
            SpHelper.getInstance().putBoolean("unicom_need_confirm", user.isShow_confirm());
            SpHelper.getInstance().putBoolean("telecom_need_confirm", user.isShow_confirm());
            EventBus2.getDefault().post(new DurationHolder(1));
        }
    }

    /**
     * Used after a successful web payment to replace the user with fresh data, save it and reload
     * ring lists if the operator changed.
     */
    private void updateUser(User user) {
        this.user = user;
        persistUser();
        notifyOperatorChanged();
    }

    /**
     * Chooses between login, the set-ring page and the operator order page, using the saved user
     * in preferences rather than the `user` field.
     */
    private void handleOrderLogic(boolean forceLogin) {
        try {
            DebugLog.log(TAG + " -> handleOrderLogic");
            // The sticky flag comes from `setSticky` in `handleQuerySuccess`, which reads the
            // user's compliance-province field.
            boolean sticky = AppConfig2.getInstance().isSticky();
            User user = SpHelper.getInstance().getObject("user", User.class);
            // This branch runs in two cases. One is a forced login with no saved user in a sticky
            // province. The other is a non-forced call whose saved user has an operator type above
            // 0 and the matching per-operator `*_show_page` preference is false. For example, with
            // `forceLogin` false, a unicom user and `unicom_show_page` false, the ring is set
            // directly.
            if ((sticky && user == null && forceLogin)//未登录，并且强制登录
                    || (!forceLogin && user != null && user.getOperator_type() > 0
                    && ((user.getOperator_type() == EnumOperatorType.移动.getValue() && !SpHelper.getInstance().getBoolean("mobile_show_page"))
                    || (user.getOperator_type() == EnumOperatorType.联通.getValue() && !SpHelper.getInstance().getBoolean("unicom_show_page"))
                    || (user.getOperator_type() == EnumOperatorType.电信.getValue() && !SpHelper.getInstance().getBoolean("telecom_show_page"))))) {

                // A forced login opens the login page, and `onOrderCallBack` decides the next step
                // once login reports back.
                if (forceLogin) {
                    ResultCallback<Integer, RingItem> callback = (code, objt) -> {
                        onOrderCallBack(sticky, code, objt);
                    };

                    orderHelper = new LoginLauncher(activity, callback);
                    orderHelper.openLoginActivity();
                } else {

                    // This uses the `user` field's number, not the local user read from
                    // preferences.
                    new RingOrderHelper(activity, this.user.getMobile(), ringItem, orderFrom).openSetRing();
                }
            } else {
                // An unsaved user with a temporary number has the web-pay scene and the cancel and
                // recommendation shown-flags cleared before the order page opens.
                if (StringUtils.isNotBlank(SpHelper.getInstance().getString("temp_mobile")) && user == null) {
                    SpHelper.getInstance().remove("webpay_order_scene");
                    SpHelper.getInstance().remove("has_shown_webpay_cancel");
                    SpHelper.getInstance().remove("has_shown_webpay_rec");
                }
                gotoIcShowOrder(sticky);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * After login, users with a configured product go to the order page. Everyone else ends the
     * flow with either a count event or a reward-ring check, depending on `fromRingOrder`.
     */
    private void onOrderCallBack(boolean sticky, Integer code, RingItem[] tempRingItem) {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null && user.isChannel_configed_product()) {
            gotoIcShowOrder(sticky);
        } else {
            if (fromRingOrder) {
                EventBus2.getDefault().post(new CountFlagState(orderFrom));
            } else {
                RewardRingSetter.getInstance().checkVipAndSet();
            }
        }
    }

    /**
     * Opens the first order page that matches, in this order: telecom AI package in a sticky
     * province, direct telecom order, then the generic order page.
     */
    private void gotoIcShowOrder(boolean sticky) {
        try {
            DebugLog.log(TAG + " -> gotoIcShowOrderActivity");
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (sticky && user != null && user.getOperator_type() == EnumOperatorType.电信.getValue()) {
                String title = "视频彩铃AI制作高级包";
                String url = "http://order.example:88?mobile=" + user.getMobile();
                String strTelecomOrder = AppConfig2.getInstance().getCustomConfig("telecom_ai_order");
                if (StringUtils.isNotBlank(strTelecomOrder)) {
                    // The `telecom_ai_order` config is split on "|" as title and base URL. With
                    // fewer than two parts, the default title and URL are kept.
                    String[] arrTelecom = strTelecomOrder.split("\\|");
                    if (arrTelecom.length > 1) {
                        title = arrTelecom[0];
                        url = arrTelecom[1];
                        // Query parameters for number, entry source, app id and key, and app
                        // version are added to the configured base URL.
                        url = url + "?mobile=" + user.getMobile() + "&order_from=" + orderFrom + "&resource_id=&show_close=0" + "&api_key=" + RingHelper.getAdAppId() + "&api_secret=" + RingHelper.getAdAppKey() + "&version=" + DeviceInfo.getInstance().getAppVersionName();
                    }
                }
                Intent intent = new Intent(activity, TelecomOrderActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                intent.putExtra("order_from", orderFrom);
                activity.startActivity(intent);
                return;
            }
            boolean hasCompliance = SpHelper.getInstance().getBoolean("enable_compliance", false);
            String strTelecomOrder = AppConfig2.getInstance().getCustomConfig("telecom_direct_order");
            // A direct telecom order needs the `telecom_direct_order` config to be exactly "1",
            // compliance to be off and the user to be a telecom user.
            if (StringUtils.isNotBlank(strTelecomOrder) && "1".equals(strTelecomOrder) && !hasCompliance
                    && user != null && user.getOperator_type() == EnumOperatorType.电信.getValue()) {
                app.telecom.order.OrderFlow orderFlow = new app.telecom.order.OrderFlow(activity, user.getMobile(), orderFrom);
                orderFlow.restartOpenSet();
                return;
            }
            // Video ring orders use the VRBT variant of the order page.
            Class clazz = IcShowOrderActivity.class;
            if (orderFrom == EnumOrderFrom.设视频彩铃.getValue()) {
                clazz = IcShowVrbtOrderActivity.class;
            }
            // If that page is already on top, nothing opens, so repeated triggers don't stack
            // copies.
            if (ActivityUtils.isTopActivity(activity, clazz.getCanonicalName())) {
                return;
            }
            ActionTracker.currentPageName = clazz.getSimpleName();
            Intent intent = new Intent(activity, clazz);
            intent.putExtra("order_from", orderFrom);
            // The ring is attached only when the flow started from `orderRing`.
            if (ringItem != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ring_item", ringItem);
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.tran_in_bottom, R.anim.tran_out_top);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The argument chooses the route: the value of `EnumPayType.运营商` opens the operator splash
     * order page, and any other value first asks the server whether the detail meal entry may be
     * shown for `mobile`.
     */
    private void gotoPayOrder(int enum_webpay_order_scene) {
        try {
            // The scene defaults to member center, and only the floating entry changes it.
            int webpay_order_scene = EnumWebPayOrderScene.会员中心.getValue();
            if (orderFrom == EnumOrderFrom.浮动入口.getValue()) {
                webpay_order_scene = EnumWebPayOrderScene.浮动订购入口.getValue();
            }
            if (enum_webpay_order_scene == EnumPayType.运营商.getValue()) {
                Intent intent = new Intent(activity, SplashOrderActivity.class);
                intent.putExtra("order_from", orderFrom);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.tran_in_bottom, R.anim.tran_out_top);
            } else {
                // Copied into a final local so the observer below can use it.
                final int scene = webpay_order_scene;
                QueryDetailMealEnterReq req = new QueryDetailMealEnterReq(mobile, webpay_order_scene);
                Logger.log("splash_order", "queryDetailMealEnter -> req: " + StringUtils.toJsonString(req));
                RingServiceManager.getInstance().getService(RingService.class).queryDetailMealEnter(req)
                        .subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> onQuerySubscribe(disposable))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<QueryDetailMealEnterResp>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(QueryDetailMealEnterResp resp) {
                                try {
                                    Logger.log("splash_order", TAG + " -> showWebPayDetailPage -> resp: " + resp.toString());
                                    // The detail page opens only when the response both succeeds
                                    // and allows the entry. Otherwise a toast says the number
                                    // can't open membership.
                                    if (resp.isFlag() && resp.isShow_detail_meal_enter()) {
                                        Intent intent = new Intent(activity, WebPayDetailActivity.class);
                                        intent.putExtra("order_from", orderFrom);
                                        intent.putExtra("webpay_order_scene", scene);
                                        intent.putExtra("mobile", mobile);
                                        activity.startActivity(intent);
                                        activity.overridePendingTransition(R.anim.tran_in_bottom, R.anim.tran_out_top);
                                    } else {
                                        ToastUtils.getInstance().show("该手机号暂不支持开通会员，请换个手机号试试");
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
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
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void onQuerySubscribe(Disposable disposable) throws Exception {

    }


    /**
     * Starts web pay with the operator-failure scene or the main internet package scene, and the
     * result goes to `handleWebPayResult`. It needs the `user` field to be set.
     */
    private void handleWebPay(boolean isOperatorPayError) {
        DebugLog.log(TAG + " -> handleWebpay");
        new WebPayPresenter(user.getMobile(), orderFrom, activity, what -> {
            handleWebPayResult(isOperatorPayError, what);
        }).openWebPay(isOperatorPayError ? EnumWebPayOrderScene.运营商支付失败.getValue() : EnumWebPayOrderScene.订购互联网主套餐.getValue());
    }

    private void handleWebPayResult(boolean isOperatorPayError, Integer what) {
        if (what == EnumWebPayStatus.成功.getValue()) {
            // On success, the account is queried again and the fresh user replaces the old one
            // once the response arrives; the result is reported and events are posted right away.
            queryUserByMobile(user.getMobile(), (user) -> updateUser(user));
            AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.成功.getValue());
            if (fromRingOrder) {
                EventBus2.getDefault().post(new OpenVipEvent(true, orderFrom));
            } else {
                RewardRingSetter.getInstance().notifyResult(0);
            }
        } else if (what == EnumWebPayStatus.取消.getValue()) {
            if (fromRingOrder) {
                EventBus2.getDefault().post(new CountFlagState(orderFrom));
            } else {
                RewardRingSetter.getInstance().checkVipAndSet();
            }
            // On cancel after an operator payment failure, a failure is reported only when
            // `AppConfig2`'s active flag is set.
            if (isOperatorPayError && AppConfig2.getInstance().isActiveFlag()) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
                AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
            }
        } else {
            // Because `&&` binds tighter than `||`, a `支付失败` status always reports a failure,
            // while `不支持` reports one only when it follows an operator failure and the active flag
            // is set.
            if (what == EnumWebPayStatus.支付失败.getValue() ||
                    what == EnumWebPayStatus.不支持.getValue() && isOperatorPayError && AppConfig2.getInstance().isActiveFlag()) {
                if (isOperatorPayError) {
                    AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
                }
                AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
            }
            // After a failed or unsupported payment, `can_not_open_vip` becomes true exactly when
            // WeChat pay is not enabled.
            boolean hasWechatPay = SpHelper.getInstance().getBoolean("enable_wechat_pay");
            SpHelper.getInstance().putBoolean("can_not_open_vip", hasWechatPay == false);
            // Ring-order entries post an event; for the `其他` source it is an `OpenVipEvent`,
            // otherwise a `CountFlagState`. Both carry whether the status was `不支持`.
            if (fromRingOrder) {
                if (orderFrom == EnumOrderFrom.其他.getValue()) {
                    EventBus2.getDefault().post(new OpenVipEvent(false, orderFrom, what == EnumWebPayStatus.不支持.getValue()));
                } else {
                    EventBus2.getDefault().post(new CountFlagState(orderFrom, what == EnumWebPayStatus.不支持.getValue()));
                }
            } else {
                RewardRingSetter.getInstance().checkVipAndSet();
            }
        }
    }

    /**
     * Runs the account query when no user is loaded or the loaded user's number differs from
     * `mobile`. Otherwise it only re-saves the current user's preferences.
     */
    private void queryUserInfo() {
        try {
            DebugLog.log(TAG + " -> queryUserInfo");
            if (user == null || !user.getMobile().equals(mobile)) {
                showLoading();
                // The ring id is taken only when a ring item exists; otherwise the earlier value,
                // possibly null, is sent.
                if (ringItem != null) {
                    ringId = ringItem.getId();
                }
                QueryUserInfoReq req = new QueryUserInfoReq(mobile, orderFrom, loginType, ringId);
                RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(req)
                        .subscribeOn(Schedulers.io()).doOnSubscribe((disposable -> onUserQuerySubscribe(disposable)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<QueryUserInfoRingResp>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onNext(QueryUserInfoRingResp resp) {
                                try {
                                    // A null or unsuccessful response, an exception while handling
                                    // it and a network error all end in `dispatchFailure`.
                                    if (resp == null || !resp.isFlag()) {
                                        dispatchFailure();
                                    } else {
                                        handleQuerySuccess(resp);
                                    }
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                    dispatchFailure();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                dispatchFailure();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                saveUserInfo();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Saves the operator type (only when above 0) and the number. `can_not_open_vip` is set true
     * only when the product is not configured and web pay is off.
     */
    private void saveUserInfo() {
        DebugLog.log(TAG + " -> notifyForPreQuery");
        if (user != null) {
            if (user.getOperator_type() > 0) {
                SpHelper.getInstance().putInt("operator_type", user.getOperator_type());
            }
            SpHelper.getInstance().putString("mobile", user.getMobile());
            PrefsUtil.putString("mobile", user.getMobile());
            boolean hasWebPay = SpHelper.getInstance().getBoolean("enable_webpay");
            SpHelper.getInstance().putBoolean("can_not_open_vip", !user.isChannel_configed_product() && !hasWebPay);
        }
    }

    /**
     * Stores the queried user and its sticky flag, then posts 35 and this flow's success code in
     * that order. It also notifies listeners and starts remote refresh and collection sync for the
     * new user.
     */
    private void handleQuerySuccess(QueryUserInfoRingResp resp) {
        DebugLog.log(TAG + " -> processSuccessResp");
        user = resp.getUser();
        if (user != null) {
            // A null user leaves the sticky flag unchanged, but the success code is still posted,
            // and the handler cases treat a null user as their no-account path.
            AppConfig2.getInstance().setSticky(user.isOperator_compliance_province());
        }
        saveUserInfo();
        if (handler != null) {
            handler.sendEmptyMessage(35);
            handler.sendEmptyMessage(successWhat);
        }
        EventBus.getDefault().post(new UserInfoChangedEvent());
        new RemoteApi().refreshUserInfo(this.user, false);
        new RemoteApi().syncUserCollectsAsync(user);
    }

    /**
     * Posts 36 followed by this flow's failure code.
     */
    private void dispatchFailure() {
        if (handler != null) {
            handler.sendEmptyMessage(36);
            handler.sendEmptyMessage(this.failWhat);
        }
    }

    /**
     * Acts only for VIP users with an operator type above 0. When that type differs from the last
     * one seen, it is stored and the ring list and search results are told to reload, so a repeat
     * call with the same operator posts nothing.
     */
    private void notifyOperatorChanged() {
        if (this.user != null && this.user.getOperator_type() > 0
                && this.user.isVip_user()) {
            if (this.operatorType == this.user.getOperator_type()) {
                return;
            } else {
                this.operatorType = this.user.getOperator_type();
                // reload ring list
                EventBus.getDefault().post(new RefreshEvent(RingListActivity.class.getSimpleName(), "refresh_all_ring_list"));
                EventBus.getDefault().post(new RefreshEvent(RIngSearchResultActivity.class.getSimpleName(), "refresh_all_search_result"));
            }
        }
    }

    /**
     * Re-queries the account with the order login type. The receiver gets the user only when the
     * response and its user are non-null; the response flag is not checked, and errors are only
     * printed.
     */
    private void queryUserByMobile(String mobile, ValueReceiver<User> receiver) {
        QueryUserInfoReq req = new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getValue(), ringId);

        RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserInfoRingResp>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp resp) {
                        try {
                            if (resp != null && resp.getUser() != null) {
                                if (receiver != null) {
                                    receiver.receive(resp.getUser());
                                }
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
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

    private static void onUserQuerySubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Returns the value read from `enable_webpay_first` in the constructor.
     */
    private boolean isWebPayFirst() {
        return webPayFirst;
    }
}
