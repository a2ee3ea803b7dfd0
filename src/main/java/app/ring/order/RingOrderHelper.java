/*
 * Runs the ordering flow that tries to open a VIP membership for a mobile number. openSetRing
 * shows a loading dialog and sends the first-step request. A reply without the success flag leads
 * to web pay. A flagged reply goes through handleOpenResult, which shows an operator pay page,
 * looks up user info or opens an order screen. The outcome handlers finish the order flow and
 * record the VIP flag in SpHelper, then either post an event on EventBus2 or report to
 * RewardRingSetter, as chosen by postEvent. The activity, number, ring id and order source are
 * fixed at construction and shared by every step.
 */
package app.ring.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.galmevio.client.access.model.req.OpenSetReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.OpenSetRingResp;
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

import app.event.CountFlagState;
import app.event.DurationHolder;
import app.event.OpenVipEvent;

import app.account.AppConfig2;
import analytics.AnalyticsTracker;
import bus.EventBus2;
import app.callback.ValueReceiver;
import debug.DebugLog;
import com.android.theme.xiu.widget.LoadingDialog;
import app.message.EventMessage;
import app.order.RewardRingSetter;
import app.order.UserStore;
import app.order.js.MobileOrderManager;
import prefs.PrefsUtil;
import app.telecom.order.PayWebDialog;
import tracker.ActionTracker;
import app.util.StringUtils;
import app.util2.ActivityUtils;
import app.util2.SpHelper;
import app.webpay.WebPayPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

import ring2.RingHelper;

public class RingOrderHelper {

    public static final String TAG = "h";

    private Activity activity;
    private int orderFrom;
    private String mobile;
    private RingItem ringItem;
    private String ringId;
    private boolean postEvent;
    /**
     * Replaced by a new instance each time showLoadingDialog runs, and set to null once
     * dismissLoadingDialog closes it.
     */
    private LoadingDialog loadingDialog;

    public RingOrderHelper(Activity activity, String mobile, RingItem ringItem, int orderFrom) {
        this.activity = activity;
        this.mobile = mobile;
        this.ringItem = ringItem;
        // Without a ring item the ring id stays null and is sent that way in the first-step
        // request.
        if (null != this.ringItem) {
            this.ringId = this.ringItem.getId();
        }
        this.orderFrom = orderFrom;
        // Only orders from the 设铃声 source report their result to RewardRingSetter; every other
        // source posts events instead.
        postEvent = orderFrom != EnumOrderFrom.设铃声.getValue();
        loadingDialog = new LoadingDialog(activity, null, true);
    }

    /**
     * The request runs on the io thread and results arrive on the main thread. The loading dialog
     * is dismissed in onComplete or onError.
     */
    public void openSetRing() {
        showLoadingDialog();
        final OpenSetReq req = new OpenSetReq(mobile, ringId, orderFrom);
        RingServiceManager.getInstance().getService(RingService.class).openSetFirstStep(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OpenSetRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OpenSetRingResp ringResp) {
                        try {
                            // A null or unflagged reply goes to web pay instead of
                            // handleOpenResult.
                            if (null == ringResp || !ringResp.isFlag()) {
                                int operatorType = 0;
                                if (ringResp.getOperator_type() > 0) {
                                    operatorType = ringResp.getOperator_type();
                                }
                                // The confirm flag is false for code 100201 or a 联通 operator, e.g.
                                // code 100201 gives false whatever the operator. RingHelper turns
                                // the code and this flag into the boolean that picks the web pay
                                // scene.
                                boolean showConfirm = !("100201".equals(ringResp.getCode()) || operatorType == EnumOperatorType.联通.getValue());
                                startWebPay(RingHelper.isTelecomProductConfigured(ringResp.getCode(), showConfirm));
                                return;
                            }

                            handleOpenResult(ringResp);
                        } catch (Throwable e) {
                            // Any exception while handling the reply, including from its accessors
                            // or the handlers it calls, is treated as an open failure.
                            e.printStackTrace();
                            onVipOpenFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // the dialog must also be dismissed here.
                        dismissLoadingDialog();
                        onVipOpenFailure();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Looks up a user for the request. dataCall gets the user on a flagged reply and null on an
     * unflagged or null reply, an exception or a request error, always on the main thread. A null
     * dataCall is allowed, and no loading dialog is shown.
     */
    public void queryUserInfo(QueryUserInfoReq req, ValueReceiver<User> dataCall) {
        RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(req)
                .subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserInfoRingResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp ringResp) {
                        try {
                            if (null != ringResp && ringResp.isFlag()) {
                                if (null != dataCall) {
                                    dataCall.receive(ringResp.getUser());
                                }
                            } else if (null != dataCall) {
                                dataCall.receive(null);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            if (null != dataCall) {
                                dataCall.receive(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (null != dataCall) {
                            dataCall.receive(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles a flagged first-step reply, saving a positive operator type first. With a user, a
     * nonblank confirm URL opens a pay page, through DateUtils for 联通 users and PayWebDialog
     * otherwise, and a blank one counts as immediate success. Without a user, 移动 numbers get a
     * user lookup and all others go to the order screen.
     */
    private void handleOpenResult(OpenSetRingResp ringResp) {
        if (ringResp.getOperator_type() > 0) {
            SpHelper.getInstance().putInt("operator_type", ringResp.getOperator_type());
        }

        if (null != ringResp.getUser()) {
            if (StringUtils.isNotBlank(ringResp.getConfirm_url())) {
                if (ringResp.getUser().getOperator_type() == EnumOperatorType.联通.getValue()) {
                    // The DateUtils callback has no failure hook, so only the PayWebDialog path
                    // can fall back to web pay with isTelcom true through onFailed.
                    DateUtils.getInstance().showPayPage(activity, ringResp.getConfirm_url(),
                            ringItem, 0, orderFrom, new DateUtils.PayCallback() {
                                @Override
                                public void onSuccess() {
                                    startWebPay(false);
                                }

                                @Override
                                public void onPayed(Activity activity, RingItem ringItem, Integer colorId, Integer setType) {
                                    onVipOpenSuccess();
                                }
                            });
                } else {
                    PayWebDialog.getInstance().showPayPage(activity, ringResp.getConfirm_url(),
                            ringItem, 0, orderFrom, new PayWebDialog.PayCallback() {
                                @Override
                                public void onSuccess() {
                                    startWebPay(false);
                                }

                                @Override
                                public void onPayed(Activity activity, RingItem ringItem, Integer colorId, Integer setType) {
                                    onVipOpenSuccess();
                                }

                                @Override
                                public void onFailed() {
                                    startWebPay(true);
                                }
                            });
                }
            } else {
                onVipOpenSuccess();
            }
            // The user is saved as soon as the pay page call returns, without waiting for payment,
            // and also when there is no confirm URL.
            UserStore.saveUser(ringResp.getUser());
        } else {
            if (ringResp.getOperator_type() == EnumOperatorType.移动.getValue()) {
                // The lookup uses the 订购 login type and an empty last argument; its result,
                // possibly null, goes to handleUserInfo.
                queryUserInfo(new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getValue(), ""), data -> {
                    handleUserInfo(data);
                });
            } else {
                gotoOrderActivity();
            }
        }
    }

    /**
     * A web VIP user only has its contract status checked, and the callback treats any status as
     * success. A null or non-VIP user gets the MobileOrderManager confirm flow, and a
     * check_confirm message is posted on the org.simple EventBus, which is a different bus from
     * EventBus2.
     */
    private void handleUserInfo(User user) {
        if (null != user && user.isWeb_vip_user()) {
            new WebPayPresenter(user.getMobile(), orderFrom, activity, status -> onWebPayOpenSuccess(status))
                    .queryContractStatus(user.getMobile());
        } else {
            // 非会员，显示订购确认弹层
            MobileOrderManager.getInstance().showProgress();
            MobileOrderManager.getInstance().show2(activity, user,
                    ringItem, orderFrom);
            EventBus.getDefault().post(new EventMessage("check_confirm"));
        }
    }

    private void onWebPayOpenSuccess(Integer status) {
        onVipOpenSuccess();
    }

    /**
     * Closes the order flow, sets icshow_is_vip to true, then notifies whichever listener
     * postEvent selects.
     */
    private void onVipOpenSuccess() {
        ActivityUtils.finishOrderFlow(activity);
        SpHelper.getInstance().putBoolean("icshow_is_vip", true);
        if (postEvent) {
            EventBus2.getDefault().post(new OpenVipEvent(true, orderFrom));
        } else {
            RewardRingSetter.getInstance().notifyResult(0);
        }
    }

    /**
     * Matches onVipOpenSuccess with the VIP flag false and has_opened_vip_error set to true; the
     * non-event path calls checkVipAndSet instead of notifyResult.
     */
    private void onVipOpenFailure() {
        ActivityUtils.finishOrderFlow(activity);
        SpHelper.getInstance().putBoolean("icshow_is_vip", false);
        SpHelper.getInstance().putBoolean("has_opened_vip_error", true);
        if (postEvent) {
            EventBus2.getDefault().post(new OpenVipEvent(false, orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
    }

    /**
     * isTelcom picks the order scene sent to web pay, 运营商支付失败 when true and 订购互联网主套餐 when false.
     * The same flag reaches handleWebPayStatus, where it decides whether a failed payment records
     * the pay type.
     */
    private void startWebPay(boolean isTelcom) {
        DebugLog.log(TAG + " -> handleWebpay");
        WebPayPresenter webPayPresenter = new WebPayPresenter(mobile, orderFrom, activity, status -> {
            handleWebPayStatus(isTelcom, status);
        });
        webPayPresenter.openWebPay(isTelcom ? EnumWebPayOrderScene.运营商支付失败.getValue() :
                EnumWebPayOrderScene.订购互联网主套餐.getValue());
    }

    private void handleWebPayStatus(boolean isTelcom, Integer data) {
        // On success the user lookup is only started and onVipOpenSuccess runs at once, so
        // saveUserInfo may finish after the order flow has closed.
        if (data.intValue() == EnumWebPayStatus.成功.getValue()) {
            queryUserInfo(new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getValue(), ""), user -> {
                saveUserInfo(user);
            });
            AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.成功.getValue());
            onVipOpenSuccess();
            return;
        } else if (data.intValue() == EnumWebPayStatus.取消.getValue()) {
            onOrderCancelled();
            return;
        } else if (data.intValue() == EnumWebPayStatus.支付失败.getValue()) {
            // 支付失败 and any status not matched above, such as 不支持, fall through to the shared tail
            // below; only 支付失败 reports a failed payment, and it records the 运营商 pay type when
            // isTelcom is true.
            if (isTelcom) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
            }
            AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
        }
        // can_not_open_vip stores the inverse of enable_wechat_pay, e.g. false becomes true.
        // Unlike onVipOpenFailure, this tail leaves the order flow open.
        boolean flag = SpHelper.getInstance().getBoolean("enable_wechat_pay");
        SpHelper.getInstance().putBoolean("can_not_open_vip", !flag);
        if (postEvent) {
            // Only the 其他 source gets an OpenVipEvent and the other event sources get a
            // CountFlagState; both carry whether the status was 不支持.
            if (orderFrom == EnumOrderFrom.其他.getValue()) {
                EventBus2.getDefault().post(new OpenVipEvent(false, orderFrom, data.intValue() == EnumWebPayStatus.不支持.getValue()));
            } else {
                EventBus2.getDefault().post(new CountFlagState(orderFrom, data.intValue() == EnumWebPayStatus.不支持.getValue()));
            }
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
    }

    /**
     * 订购取消
     */
    private void onOrderCancelled() {
        // Like onVipOpenFailure, but has_opened_vip_error is not set, so a cancel is not recorded
        // as an open error.
        ActivityUtils.finishOrderFlow(activity);
        SpHelper.getInstance().putBoolean("icshow_is_vip", false);
        if (postEvent) {
            EventBus2.getDefault().post(new OpenVipEvent(false, orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
    }

    /**
     * Opens the order screen, using the video ring variant when orderFrom is 设视频彩铃, and skips it
     * if that screen is already open. The order source and, when present, the ring item go in as
     * extras, and the page name is recorded before the start. Any failure is only logged.
     */
    private void gotoOrderActivity() {
        try {
            DebugLog.log(TAG + " -> gotoIcShowOrderActivity");
            Class clazz = IcShowOrderActivity.class;
            if (orderFrom == EnumOrderFrom.设视频彩铃.getValue()) {
                clazz = IcShowVrbtOrderActivity.class;
            }
            if (ActivityUtils.isActivityOpen(activity, clazz.getCanonicalName())) {
                return; // 该 clazz 正在打开
            }
            ActionTracker.lastPageName = clazz.getSimpleName();
            Intent intent = new Intent(activity, clazz);
            intent.putExtra("order_from", orderFrom);
            if (ringItem != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ring_item", ringItem);
                intent.putExtras(bundle);
            }

            activity.startActivity(intent);
            activity.overridePendingTransition(2130772035, 2130772036);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Empty hook that doOnSubscribe runs in queryUserInfo; it declares Exception to match the
     * signature of RxJava's Consumer.
     */
    private static void onSubscribeStart(Disposable disposable) throws Exception {

    }

    /**
     * Does nothing once the activity is finishing. A dialog already showing is dismissed, then a
     * new one is built on the UI thread; runOnUiThread runs it at once when called on that thread
     * and posts it otherwise.
     */
    public void showLoadingDialog() {
        try {
            if (ActivityUtils.isFinishing(activity)) {
                return;
            }

            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            activity.runOnUiThread(() -> {
                createLoadingDialog();
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(activity, null, true);
        loadingDialog.show();
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back-key event closes the dialog, not auto-repeats. Returning false
        // leaves the key unconsumed, so the dialog's own back handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissLoadingDialog();
        }
        return false;
    }

    /**
     * Stores a looked-up user and ignores a null one. The mobile goes to both SpHelper and
     * PrefsUtil, the operator type is saved only when positive, and the single show_confirm value
     * fills both the unicom and telecom confirm keys. A DurationHolder event is posted last.
     */
    private static void saveUserInfo(User user) {
        if (user == null) {
            return;
        }
        SpHelper.getInstance().putObject("user", user);
        SpHelper.getInstance().putString("mobile", user.getMobile());
        PrefsUtil.putString("mobile", user.getMobile());
        if (user.getOperator_type() > 0) {
            SpHelper.getInstance().putInt("operator_type", user.getOperator_type());
        }
        SpHelper.getInstance().putBoolean("is_vip", user.isVip_user());
        SpHelper.getInstance().putBoolean("unicom_need_confirm", user.isShow_confirm());
        SpHelper.getInstance().putBoolean("telecom_need_confirm", user.isShow_confirm());
        EventBus2.getDefault().post(new DurationHolder(1));
    }

    public void dismissLoadingDialog() {
        try {
            if (ActivityUtils.isFinishing(activity)) {
                return;
            }
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // Clearing the field makes a second dismiss a no-op until showLoadingDialog
                // creates a new dialog; while the activity is finishing, the dialog is left as it
                // is.
                loadingDialog = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
