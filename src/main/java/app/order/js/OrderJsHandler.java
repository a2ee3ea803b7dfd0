/*
 * Handles the order page's replies and the app's commands for the operator order flow, using the
 * activity, user, ringItem, pendingCall, callJs and reload inherited from BaseJsHandler. onJsCall
 * turns check_filter, check_confirm, open_set and order_ring_silently into H5Param calls to the
 * page. onMobileData reacts to the page's replies, updating ShowStateManager, ShowTimer, SpHelper
 * flags and MobileOrderManager's dialogs. Most outcomes go through handleOpenResult, which logs
 * the result and records success, or on failure may fall back to a web payment whose status
 * returns through onWebPayResult. Both entry points re-read order_from from SpHelper first.
 */
package app.order.js;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.theme.xiu.model.enums.EnumShowStatus;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.domain.entity.H5Param;
import com.galmevio.client.domain.entity.MobileData;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.activity.IcShowOrderActivity;

import app.account.AppConfig2;
import analytics.AnalyticsTracker;
import bus.EventBus2;
import app.event.OpenVipEvent;
import app.order.RewardRingSetter;
import app.order.WebPayOrderHandler;
import app.pay.confirm.ConfirmDialogManager;
import prefs.PrefsUtil;
import tracker.ActionTracker;
import app.util.ToastUtils;
import app.util2.ActivityUtils;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.webpay.WebPayPresenter;

public class OrderJsHandler extends BaseJsHandler {
    public static final String TAG = "e";

    /**
     * Set when show_frame arrives and never cleared here. handleOpenResult logs a pay action only
     * while it is true.
     */
    private boolean pageShown;
    /**
     * Set by a successful open_month and cleared by check_confirm. While it is set, each
     * order_ring message reloads the page.
     */
    private boolean pendingOrder;

    /**
     * Refreshed at the start of onMobileData and onJsCall. The open_set branch replaces a value of
     * 0 or less with 设来电秀, and the field keeps that value until the next refresh.
     */
    private int orderFrom;

    public OrderJsHandler(Activity activity, BridgeWebView webView) {
        super(activity, webView);
    }

    /**
     * Does nothing if IcShowOrderActivity is already running. Otherwise it passes order_from and,
     * when present, the ring item as a Serializable extra.
     */
    private void launchShowOrderActivity() {
        try {
            if (ActivityUtils.isActivityRunning(activity, IcShowOrderActivity.class.getCanonicalName())) {
                return;
            }
            ActionTracker.lastPage = IcShowOrderActivity.class.getSimpleName();

            Intent intent = new Intent(activity, IcShowOrderActivity.class);
            intent.putExtra("order_from", orderFrom);
            if (ringItem != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ring_item", ringItem);
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772035, 2130772036);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * res only decides whether a failure is reported to AnalyticsTracker. hasOpenedVipError is
     * persisted only when true, so false never clears an earlier flag. isIcShow chooses between a
     * failed OpenVipEvent and RewardRingSetter.checkVipAndSet. The activity is finished 20 later
     * through ThreadUtils.postDelayed.
     */
    private void handlePayFailure(boolean isIcShow, boolean hasOpenedVipError, boolean res, boolean showFilterLayer) {
        SpHelper.getInstance().putBoolean("icshow_is_vip", false);

        if (hasOpenedVipError) {
            SpHelper.getInstance().putBoolean("has_opened_vip_error", hasOpenedVipError);
        }
        if (res)
            AnalyticsTracker.getInstance().setPayResult(EnumPayResult.失败.getValue());

        if (isIcShow) {
            EventBus2.getDefault().post(new OpenVipEvent(false, orderFrom, showFilterLayer));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
        ThreadUtils.postDelayed(() -> onFailureDelayDone(), 20);
    }

    /**
     * Reloads the page, sets the three VIP flags that clear_vip_status clears, and records
     * success. It then notifies either an OpenVipEvent or RewardRingSetter, and finishes the
     * activity 20 later.
     */
    private void handlePaySuccess(boolean isIcShow) {
        reload();
        SpHelper.getInstance().putBoolean("is_vip", true);
        PrefsUtil.putBoolean("mmkv_is_vip", true);
        SpHelper.getInstance().putBoolean("icshow_is_vip", true);

        AnalyticsTracker.getInstance().setPayResult(EnumPayResult.成功.getValue());

        if (isIcShow) {
            EventBus2.getDefault().post(new OpenVipEvent(true, orderFrom));
        } else {
            RewardRingSetter.getInstance().notifyResult(0);
        }

        ThreadUtils.postDelayed(() -> onSuccessDelayDone(), 20);
    }

    /**
     * && binds tighter than ||, so this branch runs either inside IcShowOrderActivity, or for any
     * non-null activity when show_order_page is false or the order setting equals 不显示. The first
     * case cancels operator pay; the other starts a WebPayOrderHandler payment when a user is
     * stored. pay_page_close is logged in every case.
     */
    private void onPayPageClosed() {
        AnalyticsTracker.getInstance().trackEvent("取消包月支付后的广告解锁");

        boolean showPage = SpHelper.getInstance().getBoolean("show_order_page");
        int orderShowStatus = AppConfig2.getInstance().getOrder();
        if (activity instanceof IcShowOrderActivity ||
                activity != null && (!showPage || orderShowStatus == EnumShowStatus.不显示.getValue())
        ) {
            User user = SpHelper.getInstance().getObject("user", User.class);
            if (activity instanceof IcShowOrderActivity) {
                ((IcShowOrderActivity)activity).cancelOperatorPay();
            } else {
                if (user != null) {
                    WebPayOrderHandler handler = new WebPayOrderHandler(activity, user.getMobile(), orderFrom);
                    handler.startPayment();
                }
            }
        }

        AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("pay_page_close")
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.运营商.getValue()));
    }

    /**
     * Runs 3 seconds after check_filter is sent. A real check_filter reply sets hidden to true
     * first, so this only acts when the page has not answered. It then feeds a fake reply with
     * flag "1", and the flow continues as if the filter had passed.
     */
    private void requestCheckFilter() {
        if (!AppConfig2.getInstance().isHidden()) {
            MobileData data = new MobileData();
            data.setFlag("1");
            data.setFunc_name("check_filter");
            onMobileData(data);
        }
    }

    private void onFailureDelayDone() {
        ActivityUtils.finish(activity);
    }

    /**
     * The res argument comes from handleOpenResult's isCancel. 取消 reports analytics only when res
     * is false. 支付失败 and 不支持 set the error flag and report analytics, and only 不支持 shows the
     * filter layer. Example: 不支持 sets the page number value, then calls handlePayFailure(isIcShow,
     * true, true, true).
     */
    private void onWebPayResult(boolean isIcShow, boolean res, Integer status) {
        if (status == EnumWebPayStatus.成功.getValue()) { // 成功
            handlePaySuccess(isIcShow);
        } else {
            if (status == EnumWebPayStatus.取消.getValue()) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());

                handlePayFailure(isIcShow, false, !res, false);
            } else {
                boolean hasOpenedVipError = status == EnumWebPayStatus.支付失败.getValue()
                        || status == EnumWebPayStatus.不支持.getValue();

                if (status == EnumWebPayStatus.不支持.getValue()) {
                    AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
                }
                handlePayFailure(isIcShow, true, hasOpenedVipError, status == EnumWebPayStatus.不支持.getValue());
            }
        }
    }

    private void onSuccessDelayDone() {
        ActivityUtils.finish(activity);
    }

    @Override
    public void onMobileData(MobileData data) {
        // Re-read on every message so the stored value from show2 is used.
        orderFrom = SpHelper.getInstance().getInt("order_from");

        if (data.getFunc_name().equalsIgnoreCase("tip")) {
            MobileOrderManager.getInstance().dismissProgress();
            ToastUtils.showAlertText(data.getMsg());
        } else if (data.getFunc_name().equalsIgnoreCase("show_frame")) {
            // The page became visible: state flags and the persisted has_shown and ready_to_show
            // are set, the timer and progress stop, and pay_page_show is logged.
            pageShown = true;

            ShowStateManager.getInstance().setFrameShown(true);
            ShowStateManager.getInstance().setShowing(true);
            ShowTimer.getInstance().cancel();
            SpHelper.getInstance().putBoolean("has_shown", true);
            SpHelper.getInstance().putBoolean("ready_to_show", true);

            MobileOrderManager.getInstance().dismissProgress();

            ShowStateManager.getInstance().setLoading(false);

            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("pay_page_show")
                    .buildProperties("order_from", orderFrom)
                    .buildProperties("pay_type", EnumPayType.运营商.getValue()));
        } else if (data.getFunc_name().equalsIgnoreCase("hide_frame")) {
            // Acts only when ShowStateManager reports ready. It clears the show flags, dismisses
            // the dialog and schedules ShowTimer with 10000.
            if (ShowStateManager.getInstance().isReady()) {
                Logger.debug("MOBILE_ORDER", TAG + " -> " + data.getFunc_name());

                SpHelper.getInstance().putBoolean("ready_to_show", false);
                SpHelper.getInstance().putBoolean("has_shown", false);
                ShowStateManager.getInstance().setReady(false);
                ShowStateManager.getInstance().setShowing(false);

                MobileOrderManager.getInstance().dismissOrderDialog();

                ShowTimer.getInstance().schedule(10000);
            }
        } else if (data.getFunc_name().equalsIgnoreCase("retry")) {
            // VIP status comes from the user field as last loaded. Return code "021002" is passed
            // as the network-error flag, matching open_error below.
            boolean hasOpened = false;
            if (user != null) {
                hasOpened = user.isVip_user();
            }
            handleOpenResult(hasOpened, "021002".equals(data.getReturn_code()), false);
        } else if (data.getFunc_name().equalsIgnoreCase("init_success")) {
            // Marks the page initialized and loaded. A pending confirm re-arms the timer with
            // 15000 and re-sends check_confirm. A pending retry is then consumed once, and retries
            // only if the page had been shown before.
            ShowStateManager.getInstance().setInitSuccess(true);
            ShowStateManager.getInstance().setLoaded(true);

            if (ShowStateManager.getInstance().isConfirmPending()) {
                ShowTimer.getInstance().schedule(15000);
                MobileOrderManager.getInstance().handleEvent("check_confirm");
            }

            if (!ShowStateManager.getInstance().isRetryPending()) {
                return;
            }
            ShowStateManager.getInstance().setRetryPending(false);

            if (SpHelper.getInstance().getBoolean("has_shown")) {
                MobileOrderManager.getInstance().handleEvent("retry");
            }
        } else if (data.getFunc_name().equalsIgnoreCase("reopen")) {
            // The page reports it was closed: state is cleared and the same close handling as
            // onReopen runs.
            ShowStateManager.getInstance().setFinished(true);
            ShowStateManager.getInstance().clearState();

            MobileOrderManager.getInstance().dismissProgress();

            onPayPageClosed();
        } else if (data.getFunc_name().equalsIgnoreCase("check_filter")) {
            // Setting hidden to true here stops the 3-second fallback in requestCheckFilter. Flag
            // "1" either opens IcShowOrderActivity (when mobile_show_page is set) or moves on to
            // check_confirm. Any other flag ends as a cancelled open.
            AppConfig2.getInstance().setHidden(true);

            if ("1".equals(data.getFlag())) {
                if (SpHelper.getInstance().getBoolean("mobile_show_page")) {
                    launchShowOrderActivity();
                } else {
                    MobileOrderManager.getInstance().handleEvent("check_confirm");
                }
            } else {
                handleOpenResult(false, "021002".equals(data.getReturn_code()), true);
            }
        } else if (data.getFunc_name().equalsIgnoreCase("check_confirm")) {
            // A stored VIP user skips the confirm dialog and goes straight to open_set. Otherwise
            // the dialog shows the page's msg.
            user = SpHelper.getInstance().getObject("user", User.class);
            if (user != null && user.isVip_user()) {
                MobileOrderManager.getInstance().handleEvent("open_set");
            } else {
                ShowStateManager.getInstance().setConfirmShown(true);

                MobileOrderManager.getInstance().dismissProgress();
                ConfirmDialogManager.getInstance().init(activity, data.getMsg());
                ConfirmDialogManager.getInstance().show();
            }
        } else if (data.getFunc_name().equalsIgnoreCase("open_set")) {
            // MobileOrderManager.handleEvent has no open_set branch, so this comes back into
            // onJsCall("open_set").
            MobileOrderManager.getInstance().handleEvent("open_set");
        } else if (data.getFunc_name().equalsIgnoreCase("open_month")) {
            // Flag "1" means the subscription opened: pendingCall is dropped, pendingOrder is set
            // and the page reloads. Either way the flag becomes handleOpenResult's isVip.
            MobileOrderManager.getInstance().dismissOrderDialog();
            MobileOrderManager.getInstance().dismissProgress();

            if ("1".equals(data.getFlag())) {
                pendingCall = null;
                pendingOrder = true;

                ShowStateManager.getInstance().setFinished(true);

                reload();
            }
            handleOpenResult("1".equals(data.getFlag()), false, false);
        } else if (data.getFunc_name().equalsIgnoreCase("open_error")) {
            SpHelper.getInstance().putBoolean("ready_to_show", false);
            ShowStateManager.getInstance().setReady(false);
            ShowStateManager.getInstance().setShowing(false);
            // "021002" is treated as a network error and "999999" as a user cancel; any other code
            // is a plain failure.
            boolean networkError = "021002".equals(data.getReturn_code());
            boolean isCancel = "999999".equals(data.getReturn_code());
            handleOpenResult(false, networkError, isCancel);
        } else if (data.getFunc_name().equalsIgnoreCase("order_ring_confirm")) {
            // Treated as a successful open.
            handleOpenResult(true, false, false);
        } else if (data.getFunc_name().equalsIgnoreCase("order_ring")) {
            if (pendingOrder) {
                reload();
            }
        }
    }

    /**
     * Re-reads orderFrom and user from SpHelper. Only the four commands below are recognised;
     * others are ignored.
     */
    @Override
    public void onJsCall(String command) {
        try {
            orderFrom = SpHelper.getInstance().getInt("order_from");

            user = SpHelper.getInstance().getObject("user", User.class);
            // Needs a stored user. Resetting hidden to false arms the 3-second fallback in
            // requestCheckFilter.
            if ("check_filter".equalsIgnoreCase(command)) {
                if (user != null) {
                    callJs(new H5Param("check_filter", user.getMobile()));

                    AppConfig2.getInstance().setHidden(false);

                    ThreadUtils.postDelayed(() -> requestCheckFilter(), 3 * 1000);
                }
            }
            else if ("check_confirm".equals(command)) {
                // Starts a fresh confirm round: clears pendingOrder, shows progress, resets show
                // state and starts ShowTimer. Without a channel-configured product the page is
                // skipped and handleOpenResult is called as a cancel. That path logs nothing and
                // goes on to web pay unless enable_webpay_first is set.
                pendingOrder = false;

                MobileOrderManager.getInstance().showProgress();
                ShowStateManager.getInstance().setShowing(false);

                ShowStateManager.getInstance().clearState();
                ShowStateManager.getInstance().setFinished(false);

                ShowTimer.getInstance().start(activity, orderFrom);

                if (user != null && user.isChannel_configed_product()) {
                    callJs(new H5Param("check_confirm", user.getMobile()));
                } else {
                    handleOpenResult(false, false, true);
                }
            }
            else if ("open_set".equals(command)) {
                if (user != null) {
                    if (orderFrom <= 0) {
                        orderFrom = EnumOrderFrom.设来电秀.getValue();
                    }
                    // The ring id and code are included only when a ring item is held.
                    if (ringItem != null) {
                        callJs(new H5Param("open_set", user.getMobile(), ringItem.getId(), ringItem.getMobile_code(), orderFrom));
                    } else {
                        callJs(new H5Param("open_set", user.getMobile(), orderFrom));
                    }
                }
            }
            else if ("order_ring_silently".equals(command)) {
                // Needs both a ring item and a user; otherwise nothing is sent.
                if (ringItem != null && user != null) {
                    callJs(new H5Param("order_ring_silently", user.getMobile(), ringItem.getId(), ringItem.getMobile_code()));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from MobileOrderManager.onResume.
     */
    @Override
    public void onReopen() {
        onPayPageClosed();
    }

    /**
     * isIcShow is true for any orderFrom except 设铃声. The UI, timer and show state are torn down
     * first. A pay action is logged only for a non-cancelled result after the page was shown, with
     * pay_status 1 for success and 2 for failure, and failure_reason filled only when res is true.
     */
    public void handleOpenResult(boolean isVip, boolean res, boolean isCancel) {
        boolean isIcShow = orderFrom != EnumOrderFrom.设铃声.getValue();
        Logger.debug("MOBILE_ORDER", "handleOpenResult  -> hasOpenedSuccess: " + isVip + ", isIcShow: " + isIcShow);
        try {
            MobileOrderManager.getInstance().dismissProgress();
            MobileOrderManager.getInstance().dismissOrderDialog();

            ShowTimer.getInstance().cancel();

            ShowStateManager.getInstance().reset();

            if (!isCancel && pageShown) {
                String failureReason = "";
                if (res) {
                    failureReason = "网络连接错误";
                }
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("pay")
                        .buildProperties("order_from", orderFrom)
                        .buildProperties("pay_type", EnumPayType.运营商.getValue())
                        .buildProperties("pay_status", isVip ? 1 : 2)
                        .buildProperties("failure_reason", failureReason));
            }

            if (isVip) { // 标记成功标志
                handlePaySuccess(isIcShow);
            } else { // 标记失败标志
                // enable_webpay_first and res (network error) both end without a web payment; only
                // res reports the failure to analytics.
                if (SpHelper.getInstance().getBoolean("enable_webpay_first")) {
                    handlePayFailure(isIcShow, false, false, false);
                    return;
                }
                if (res) {
                    handlePayFailure(isIcShow, false, true, false);
                    return;
                }

                // The scene uses the flag as read before it is set. The first non-cancelled
                // failure sets the flag, clears need_show_webpay_rec and still opens 订购互联网主套餐;
                // later failures open 运营商支付失败.
                boolean hasOpenedOperatorVipError = SpHelper.getInstance().getBoolean("has_opened_operator_vip_error");
                if (!hasOpenedOperatorVipError && !isCancel) {
                    SpHelper.getInstance().putBoolean("has_opened_operator_vip_error", true);
                    SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
                }

                // The user's mobile takes precedence over the stored "mobile" value.
                String mobile = SpHelper.getInstance().getString("mobile");
                if (user != null) {
                    mobile = user.getMobile();
                }
                EnumWebPayOrderScene scene = hasOpenedOperatorVipError ?
                        EnumWebPayOrderScene.运营商支付失败 : EnumWebPayOrderScene.订购互联网主套餐;
                // The callback passes isCancel as onWebPayResult's res argument.
                WebPayPresenter payPresenter = new WebPayPresenter(mobile, orderFrom,
                        activity, status -> onWebPayResult(isIcShow, isCancel, status));
                payPresenter.openWebPay(scene.getValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
