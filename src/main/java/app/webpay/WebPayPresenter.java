/*
 * Drives a phone-payment order flow for one Activity and one phone number, and reports an
 * EnumWebPayStatus code to an optional ValueReceiver. Callers enter through openWebPay, gotoRec,
 * gotoCancel, queryEnableCancel, queryContractStatus, waitAndFinish or the create*Order methods.
 * The query methods first ask the server whether the number may pay. They then either open one of
 * the payment Activities or create an order whose body goes to a BaseWebPay handler, and that
 * handler's result is forwarded to the receiver. Flags read from SpHelper and AppConfig2 choose
 * the branch at each step, and server calls are made in doInBackground or an RxJava stream, with
 * results handled in their success and error callbacks.
 */
package app.webpay;

import android.app.Activity;
import android.content.Intent;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CreateContractOrderReq;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.QueryEnableWebpayReq;
import com.galmevio.client.access.model.req.QueryUserContractReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWebPayOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWechatOrderRingResp;
import com.galmevio.client.access.model.resp.QueryUserContractRingResp;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.ui.activity.WebPayCancelActivity;
import com.galmevio.client.ui.activity.WebPayMainActivity;
import com.galmevio.client.ui.activity.WebPayMultiOneActivity;
import com.galmevio.client.ui.activity.WebPayRecActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.util2.ActivityUtils;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;

import api.WebPayApi;

import api.ApiFactory;

import app.account.AppConfig2;

import app.callback.ValueReceiver;

import analytics.AnalyticsTracker;

import debug.DebugLog;

import util.task.BackgroundTask;

/**
 * 手机支付统一处理类
 */
public class WebPayPresenter {

    public static final String TAG = "h";
    /**
     * Server client built from the activity in the constructor; every query and order call goes
     * through it except createDetailOrder2, which uses RingServiceManager.
     */
    private WebPayApi api;
    private Activity activity;
    /**
     * Phone number sent with each request. When it is empty, queryEnableWebpay and
     * queryEnableCancel skip the server check and go straight to the page flow.
     * queryContractStatus uses its own argument instead of this field.
     */
    private String mobile;
    /**
     * Sent in order-creation requests and to the main page; logPayResult reads its own order_from
     * from SpHelper instead of this field.
     */
    private int orderFrom;
    /**
     * May be null. Every report path either checks it or runs inside a check, so with no receiver
     * the status is dropped.
     */
    private ValueReceiver<Integer> resultCallback;
    /**
     * Only one loading dialog is tracked: showLoading dismisses any visible one before replacing
     * it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Both compliance flags are read once in the constructor, so later changes to the stored
     * values do not affect this instance.
     */
    private boolean complianceMode;
    private boolean halfComplianceMode;

    /**
     * Handler for the most recent order; each order creation replaces it with a new
     * PayStatusListener or WechatWebPay.
     */
    private BaseWebPay payHandler;

    /** A result receiver written as a pay-flow callback: the pay status arrives in onPayFinish. */
    public interface LogicMonitor extends ValueReceiver<Integer> {
        void onPayFinish(Integer status);

        /**
         * Forwards to onPayFinish, so an implementation supplies only that method and can still be
         * passed anywhere a ValueReceiver<Integer> is expected.
         */
        @Override
        default void receive(Integer status) {
            onPayFinish(status);
        }
    }

    /**
     * Builds the api client from the activity and snapshots both compliance flags. It also writes
     * orderFrom into AppConfig2 through setPageSizeValue, so constructing a presenter changes that
     * shared value.
     */
    public WebPayPresenter(String mobile, int orderFrom, Activity activity, ValueReceiver<Integer> resultCallback) {
        this.mobile = mobile;
        this.orderFrom = orderFrom;
        this.activity = activity;
        this.resultCallback = resultCallback;
        this.api = ApiFactory.create(activity);
        this.complianceMode = SpHelper.getInstance().getBoolean("enable_compliance_mode");
        this.halfComplianceMode = SpHelper.getInstance().getBoolean("enable_half_compliance_mode");

        AppConfig2.getInstance().setPageSizeValue(orderFrom);
    }

    /** 进入手机支付主页面 */
    private void gotoMainPage() {
        try {
            // Returns without starting anything when the main page is already on top, so repeated
            // calls do not stack a second copy.
            if (ActivityUtils.isActivityOnTop(activity, WebPayMainActivity.class.getCanonicalName())) {
                return;
            }

            Intent intent = new Intent(activity, WebPayMainActivity.class);
            intent.putExtra("mobile", mobile);
            intent.putExtra("order_from", orderFrom);
            activity.startActivity(intent);
            // Every page opened by this class uses this same pair of transition resources.
            activity.overridePendingTransition(2130772035, 2130772036);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** 多业务选择主页面 */
    private void gotoMultiPage() {
        try {
            // Unlike gotoMainPage, there is no on-top check and no extras are passed.
            Intent intent = new Intent(activity, WebPayMultiOneActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772035, 2130772036);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** 不支持手机支付 */
    private void reportUnsupported() {
        // reportUnsupported, reportFailure and reportSuccess each send one fixed EnumWebPayStatus
        // code and do nothing when no receiver was given.
        if (resultCallback != null)
            resultCallback.receive(EnumWebPayStatus.不支持.getCode());
    }

    /** 业务处理失败 */
    private void reportFailure() {
        if (resultCallback != null)
            resultCallback.receive(EnumWebPayStatus.其它失败.getCode());
    }

    /** 业务处理成功 */
    private void reportSuccess() {
        if (resultCallback != null)
            resultCallback.receive(EnumWebPayStatus.成功.getCode());
    }

    /** 隐藏加载框 */
    private void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden; an exception from
        // dismiss is printed, not thrown.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询用户续费协议状态
     */
    private void queryUserContract() {
        // queryContract runs on the io scheduler and emits one response followed by completion.
        // Handling happens on the main thread because it may show a dialog. The loading dialog
        // from waitAndFinish is closed in onComplete or onError.
        Observable.create((ObservableOnSubscribe<QueryUserContractRingResp>) this::queryContract)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserContractRingResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryUserContractRingResp resp) {
                        try {
                            if (resp != null) {
                                if (resultCallback != null) {
                                    if (resp.isFlag()) { // 未签约, 提示开启续费协议

                                        // The dialog appears only when the custom config value is
                                        // exactly "1". Any other value, including null, reports 取消
                                        // at once.
                                        if ("1".equals(AppConfig2.getInstance().getCustomConfig("enable_force_contract_dialog"))) {
                                            new CommonImageDialog(activity,
                                                    2131166108, "温馨提示", "需开启自动续费协议才可\n享受会员权益哦",
                                                    "", "去开启", new CommonImageDialog.ImageDialogCallback<String>() {

                                                @Override
                                                public void onSure() {
                                                    // Confirming starts a contract order for this
                                                    // response's product id; that payment's result
                                                    // reaches the receiver through createContractOrder.
                                                    createContractOrder(mobile, resp.getCharge_product_id());
                                                }

                                                @Override
                                                public void onCancel() {
                                                    // Declining the dialog reports 强制签约, which differs
                                                    // from the 取消 sent when the dialog is turned off.
                                                    resultCallback.receive(EnumWebPayStatus.强制签约.getCode());
                                                }
                                            }).show();
                                        } else {
                                            resultCallback.receive(EnumWebPayStatus.取消.getCode());
                                        }
                                    } else {
                                        // A false flag means a contract already exists, which
                                        // counts as success.
                                        resultCallback.receive(EnumWebPayStatus.成功.getCode());
                                    }

                                    // Logged at once for both outcomes, before the user answers
                                    // any dialog. It is skipped when resultCallback is null.
                                    logPayResult(resp.isFlag());
                                }
                            } else {
                                if (resultCallback != null)
                                    resultCallback.receive(EnumWebPayStatus.其它失败.getCode());
                            }
                        } catch (Throwable e) {
                            // Any exception here, including one from building the dialog, reports
                            // 其它失败; the loading dialog is still closed by onComplete afterwards.
                            if (resultCallback != null)
                                resultCallback.receive(EnumWebPayStatus.其它失败.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors passed on by queryContract end here; the loading dialog is closed
                        // before the failure is reported.
                        dismissLoading();
                        if (resultCallback != null)
                            resultCallback.receive(EnumWebPayStatus.其它失败.getCode());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /** 发送支付结果埋点 */
    private void logPayResult(boolean flag) {
        // Order source and scene come from SpHelper, not from this presenter's fields, so the
        // event carries whatever values were last stored there.
        int orderFrom = SpHelper.getInstance().getInt("order_from");
        int orderScene = SpHelper.getInstance().getInt("webpay_order_scene");
        // pay_status is 1 when flag is false (contract present) and 2 when flag is true.
        // order_type and pay_type are fixed for this event.
        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("pay")
                .buildProperties("order_from", orderFrom)
                .buildProperties("order_scene", orderScene)
                .buildProperties("order_type", 2)
                .buildProperties("pay_status", !flag ? 1 : 2)
                .buildProperties("pay_type", EnumPayType.支付宝.getCode())
                .buildProperties("failure_reason", ""));
    }

    /** 显示加载框 */
    private void showLoading() {
        try {
            // Any visible dialog is dismissed first, so at most one is ever tracked.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // A new dialog is created only while the activity is alive; otherwise loadingDialog
            // keeps the old, already dismissed instance.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                loadingDialog = new LoadingDialog(activity, "正在处理中，请稍候");
                loadingDialog.show();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建支付宝推荐订单
     */
    private void createAliRecOrder(int orderScene) {
        DebugLog.log(TAG + " -> createAliRecOrder");
        Logger.log("webpay", TAG + " -> createAliRecOrder");
        // WebPayUtils.isDuplicateRequest decides per scene whether to drop this call; a dropped
        // call reports nothing to the receiver.
        if (WebPayUtils.isDuplicateRequest(orderScene)) {
            return;
        }

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            // Written in doInBackground and read in onSuccess. If the request returns nothing it
            // stays null, which onSuccess treats as failure.
            CreateAliOrderRingResp response = null;

            @Override
            public void doInBackground() {
                response = api.createAliRecOrder(
                        new CreateWebPayOrderReq(mobile, orderFrom, orderScene));
            }

            @Override
            public void onSuccess() {
                try {
                    if (response != null && response.isFlag()) {

                        Logger.log(BaseWebPay.TAG, "createAliRecOrder"
                                + " -> mobile: " + mobile
                                + ", flag: " + response.isFlag()
                                + ", ali_body: " + response.getAli_body());

                        // A successful response with an empty body reports 成功 without launching
                        // any payment.
                        if (StringUtils.isNotEmpty(response.getAli_body())) {
                            // Only a positive product id is stored through setPosition; zero or
                            // negative ids leave the stored value unchanged.
                            if (response.getCharge_product_id() > 0) {
                                AppConfig2.getInstance().setPosition(response.getCharge_product_id());
                            }

                            // The handler is built for this order's scene and saved in payHandler
                            // before pay starts.
                            payHandler = new PayStatusListener(activity, orderScene);
                            payHandler.pay(response.getAli_body(), integer -> {
                                if (resultCallback != null) {
                                    // On this path a cancelled payment sets need_show_webpay_rec
                                    // in SpHelper before the status is forwarded; createAliOrder
                                    // does not do this.
                                    if (integer == EnumWebPayStatus.取消.getCode()) {
                                        SpHelper.getInstance().putBoolean("need_show_webpay_rec", true);
                                    }

                                    resultCallback.receive(integer);
                                } else {
                                    reportFailure();
                                }
                            });
                        } else {
                            reportSuccess();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable e) {
                    reportFailure();
                }
            }

            @Override
            public void onError(Exception e) {
                reportFailure();
            }
        });
    }

    /**
     * 创建支付宝签约订单
     */
    private void createContractOrder(String mobile, int chargeProductId) {
        DebugLog.log(TAG + " -> createContractOrder");
        // Unlike the other create methods, this one makes no duplicate-request check and passes no
        // order scene.
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            CreateAliOrderRingResp response = null;

            @Override
            public void doInBackground() {
                response = api.createContractOrder(
                        new CreateContractOrderReq(mobile, chargeProductId));
            }

            @Override
            public void onSuccess() {
                try {
                    if (response != null && response.isFlag()) {
                        if (response.getCharge_product_id() > 0) {
                            AppConfig2.getInstance().setPosition(response.getCharge_product_id());
                        }

                        Logger.log("dev", " -> mActivity : " + activity.getClass().getSimpleName());

                        // This PayStatusListener is built with a boolean in place of the order
                        // scene used by the other order methods.
                        payHandler = new PayStatusListener(activity, false);
                        payHandler.pay(response.getAli_body(), integer -> {
                            if (resultCallback != null) {
                                resultCallback.receive(integer);
                            } else {
                                reportFailure();
                            }
                        });
                    } else {
                        reportFailure();
                    }
                } catch (Throwable e) {
                    reportFailure();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                reportFailure();
            }
        });
    }

    /** 订购互联网主套餐主页 */
    public void gotoRec(int orderScene) {
        try {
            DebugLog.log(TAG + " -> gotoRec -> orderScene : " + orderScene);
            Logger.log("webpay", TAG + " -> gotoRec -> orderScene : " + orderScene);

            boolean recShown = SpHelper.getInstance().getBoolean("has_shown_webpay_rec");
            boolean cancelShown = SpHelper.getInstance().getBoolean("has_shown_webpay_cancel");
            // The page opens instead of a direct order when either compliance flag is set, when
            // neither the rec prompt nor the cancel prompt has been shown, or when the phone
            // number is empty. Example: complianceMode false, halfComplianceMode false, recShown
            // true and a non-empty mobile skip the page and order directly.
            if (complianceMode || halfComplianceMode
                    || !(recShown || cancelShown)
                    || !StringUtils.isNotEmpty(mobile)) {
                Intent intent;
                // Only the 取消订购 scene opens the cancel page; every other scene opens the rec page,
                // and the scene travels as the webpay_order_scene extra.
                if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
                    intent = new Intent(activity, WebPayCancelActivity.class);
                } else {
                    intent = new Intent(activity, WebPayRecActivity.class);
                }

                intent.putExtra("webpay_order_scene", orderScene);
                activity.startActivity(intent);
                activity.overridePendingTransition(2130772035, 2130772036);
                return;
            }

            // 先从sp中获取orderScene
            orderScene = SpHelper.getInstance().getInt("webpay_order_scene", -1);

            // Getting here means recShown or cancelShown is true, so a missing stored scene always
            // becomes one of these two scenes. recShown wins when both are set.
            if (orderScene < 0) {
                // sp中没有记录, 再根据上一次打开过的订单类型来设置参数
                if (recShown) {
                    orderScene = EnumWebPayOrderScene.取消互联网主套餐支付.getCode();
                } else if (cancelShown) {
                    orderScene = EnumWebPayOrderScene.取消订购.getCode();
                }
            }

            // The wechat check comes first. After that, the two scenes chosen above go to
            // createAliRecOrder and any other stored scene goes to createAliOrder. Example: stored
            // -1 with recShown true gives 取消互联网主套餐支付, which goes to createAliRecOrder unless
            // shouldShowWechatPayPop returns true.
            if (WebPayUtils.shouldShowWechatPayPop(orderScene)) {
                createWechatOrder(orderScene);
            } else if (orderScene == EnumWebPayOrderScene.取消订购.getCode()
                    || orderScene == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
                createAliRecOrder(orderScene);
            } else {
                createAliOrder(orderScene);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** 取消订购主页 */
    public void gotoCancel(int orderScene) {
        try {
            DebugLog.log(TAG + " -> gotoRec -> orderScene: " + orderScene);
            Logger.log("webpay", TAG + " -> gotoRec -> orderScene : " + orderScene);

            boolean cancelShown = SpHelper.getInstance().getBoolean("has_shown_webpay_cancel");
            // Uses the same rule as gotoRec, but only the cancel-shown flag counts. The direct
            // path keeps the caller's scene and always goes to createAliRecOrder.
            if (complianceMode || halfComplianceMode
                    || !cancelShown || !StringUtils.isNotEmpty(mobile)) {
                Intent intent = new Intent(activity, WebPayCancelActivity.class);
                intent.putExtra("webpay_order_scene", orderScene);
                activity.startActivity(intent);
                activity.overridePendingTransition(2130772035, 2130772036);
                return;
            }

            createAliRecOrder(orderScene);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 在后台线程查询用户续费协议状态
     */
    private void queryContract(ObservableEmitter emitter) throws Exception {
        // Runs as the ObservableOnSubscribe of queryUserContract, so it is on the io thread. It
        // emits the api response and completes, and any exception from the call goes to onError,
        // which closes the loading dialog and reports 其它失败.
        try {
            emitter.onNext(api.queryUserContract(new QueryUserContractReq(mobile)));
            emitter.onComplete();
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    /** 打开手机支付 */
    public void openWebPay(int orderScene) {
        DebugLog.log(TAG + " -> handle");
        // Nothing is attempted unless enable_webpay is set. Multi mode ignores the caller's scene
        // and uses 多选套餐, and single mode orders directly only when needsRecPrompt returns false.
        boolean multi = SpHelper.getInstance().getBoolean("enable_webpay_multi");

        if (SpHelper.getInstance().getBoolean("enable_webpay")) {
            if (multi) { // 多选模式
                queryEnableWebpay(false, EnumWebPayOrderScene.多选套餐.getCode());
            } else { // 单选模式
                if (needsRecPrompt()) { // 要挽留
                    queryEnableWebpay(false, orderScene);
                } else { // 不挽留
                    queryEnableWebpay(true, orderScene);
                }
            }
        } else {
            reportUnsupported();
        }
    }

    /**
     * 判断是否需要互联网主套餐挽留
     */
    private boolean needsRecPrompt() {
        // When the operator vip error flag is set, enable_cancel_pay_meal alone decides and the
        // other checks are skipped.
        if (SpHelper.getInstance().getBoolean("has_opened_operator_vip_error")) {
            return SpHelper.getInstance().getBoolean("enable_cancel_pay_meal");
        }

        boolean isRecPaying = AppConfig2.getInstance().isRecPaying(); // 是否已订购互联网主套餐
        boolean isFirstDayRec = WebPayUtils.isRecAllowedToday(); // 是否当天第一次订购
        boolean enableRec = SpHelper.getInstance().getBoolean("enable_rec_meal"); // 是否打开主套餐订购弹窗
        boolean enableCancel = SpHelper.getInstance().getBoolean("enable_order_cancel_meal"); // 是否打开取消订购弹窗
        boolean hasShownRec = SpHelper.getInstance().getBoolean("has_shown_webpay_rec"); // 是否显示过订购弹窗
        boolean hasShownCancel = SpHelper.getInstance().getBoolean("has_shown_webpay_cancel"); // 是否显示过取消订购弹窗

        Logger.log(BaseWebPay.TAG, " -> isRecPaying: " + isRecPaying
                + ", isFirstDayRec: " + isFirstDayRec
                + ", enableWebpayRec: " + enableRec
                + ", hasShownRec: " + hasShownRec
                + ", hasShownCancel: " + hasShownCancel);

        // All three groups must hold. Example: not rec-paying, first order allowed today,
        // enableRec false, enableCancel true and only hasShownCancel true give true, so openWebPay
        // takes the prompt path through gotoRec.
        return !isRecPaying && isFirstDayRec
                && (enableRec || enableCancel)
                && (hasShownRec || hasShownCancel);
    }

    /**
     * 调用查询是否允许某条线路手机支付
     */
    public void queryEnableWebpay(final boolean directOrder, final int orderScene) {
        // With no phone number the server check is skipped, and gotoRec always opens a page
        // because its empty-mobile condition takes the page branch.
        if (StringUtils.isEmpty(mobile)) {
            gotoRec(orderScene);
            return;
        }

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            BaseRingResp response = null;

            @Override
            public void doInBackground() {
                response = api.queryEnableWebpay(new QueryEnableWebpayReq(mobile));
            }

            @Override
            public void onSuccess() {
                try {
                    if (response != null) {

                        Logger.log(BaseWebPay.TAG, "queryEnableWebpay"
                                + " -> mobile: " + mobile
                                + ", flag: " + response.isFlag());

                        DebugLog.log(TAG + " -> queryEnableWebpay -> mobile: " + mobile + ", flag: " + response.isFlag());
                        if (response.isFlag()) {
                            if (directOrder) {
                                if ((complianceMode || halfComplianceMode)
                                        && !AppConfig2.getInstance().hasAskedCompliance()) { // 已开启合规模式并且没有询问
                                    gotoMainPage();
                                } else { // 没有开启合规模式或者已经询问了
                                    // In direct mode the caller's scene is used only for the
                                    // wechat check; the order itself is always created with
                                    // 订购互联网主套餐.
                                    if (WebPayUtils.shouldShowWechatPayPop(orderScene)) {
                                        createWechatOrder(EnumWebPayOrderScene.订购互联网主套餐.getCode());
                                    } else {
                                        createAliOrder(EnumWebPayOrderScene.订购互联网主套餐.getCode());
                                    }
                                }
                            } else {
                                if (orderScene == EnumWebPayOrderScene.多选套餐.getCode()) { // 多选模式
                                    gotoMultiPage();
                                } else { // 单选模式
                                    gotoRec(orderScene);
                                }
                            }
                        } else {
                            // A false flag reports 不支持, which differs from the 其它失败 sent for a
                            // null response or an exception.
                            reportUnsupported();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable e) {
                    reportFailure();
                }
            }

            @Override
            public void onError(Exception e) {
                reportFailure();
            }
        });
    }

    /** 调用查询是否允许某条线路手机支付 */
    public void queryEnableCancel(int orderScene) {
        // Any scene other than 取消订购 returns without reporting anything to the receiver.
        if (orderScene != EnumWebPayOrderScene.取消订购.getCode()) {
            return;
        }

        // Makes the same server check as queryEnableWebpay, but a positive answer always leads to
        // gotoCancel.
        if (StringUtils.isEmpty(mobile)) {
            gotoCancel(orderScene);
            return;
        }

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            BaseRingResp response = null;

            @Override
            public void doInBackground() {
                response = api.queryEnableWebpay(new QueryEnableWebpayReq(mobile));
            }

            @Override
            public void onSuccess() {
                try {
                    if (response != null) {

                        Logger.log(BaseWebPay.TAG, "queryEnableWebpay"
                                + " -> mobile: " + mobile
                                + ", flag: " + response.isFlag());

                        DebugLog.log(TAG + " -> queryEnableWebpay -> mobile: " + mobile + ", flag: " + response.isFlag());
                        if (response.isFlag()) {
                            gotoCancel(orderScene);
                        } else {
                            reportUnsupported();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable e) {
                    reportFailure();
                }
            }

            @Override
            public void onError(Exception e) {
                reportFailure();
            }
        });
    }

    /**
     * The mobile argument, not the field, is used for both the query and the contract order.
     * enable_webpay and enable_renew must both be set, otherwise 不支持 is reported.
     */
    public void queryContractStatus(String mobile) {
        boolean enabledWebpay = SpHelper.getInstance().getBoolean("enable_webpay");
        boolean enabledRenew = SpHelper.getInstance().getBoolean("enable_renew");
        DebugLog.log(TAG + " -> queryUserContract -> enabledWebpay: " + enabledWebpay + ", enabledRenew: " + enabledRenew);
        if (!enabledWebpay || !enabledRenew) {
            reportUnsupported();
            return;
        }

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            QueryUserContractRingResp response = null;

            @Override
            public void doInBackground() {
                response = api.queryUserContract(
                        new QueryUserContractReq(mobile));
            }

            @Override
            public void onSuccess() {
                try {
                    // A contract order is created only when the flag is true and the product id is
                    // positive, and the force-contract-after-open setting is then copied from the
                    // response. Any other response clears that setting to false and reports
                    // failure.
                    if (response != null
                            && response.isFlag()
                            && response.getCharge_product_id() > 0) {
                        AppConfig2.getInstance().setForceContractAfterOpen(response.isEnable_force_contract_after_open());
                        createContractOrder(mobile, response.getCharge_product_id());
                    } else {
                        AppConfig2.getInstance().setForceContractAfterOpen(false);
                        reportFailure();
                    }
                } catch (Throwable e) {
                    reportFailure();
                }
            }

            @Override
            public void onError(Exception e) {
                reportFailure();
            }
        });
    }

    /** 等待查询协议状态 */
    public void waitAndFinish() {
        // When AppConfig2 says no contract check is needed, 成功 is reported at once, with no dialog
        // and no delay.
        if (!AppConfig2.getInstance().needCheckContract()) {
            if (resultCallback != null)
                resultCallback.receive(EnumWebPayStatus.成功.getCode());
            return;
        }

        showLoading();
        // Observable.timer emits once after three seconds on RxJava's computation scheduler, and
        // queryUserContract then switches to io and the main thread itself. The loading dialog
        // shown above is closed by queryUserContract, or here if the timer fails.
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        queryUserContract();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** 判断某条线路是否程序支持手机支付 */
    public boolean isSceneSupported(int orderScene) {
        // Only asks WebPayUtils; no server call is made and no status is reported.
        return WebPayUtils.isSceneEnabled(orderScene);
    }

    /**
     * 创建支付宝订单
     */
    public void createAliOrder(int orderScene) {
        DebugLog.log(TAG + " -> createAliOrder");
        // Uses the same duplicate check and response handling as createAliRecOrder, without
        // setting need_show_webpay_rec on cancel.
        if (WebPayUtils.isDuplicateRequest(orderScene)) {
            return;
        }

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            CreateAliOrderRingResp response = null;

            @Override
            public void doInBackground() {
                response = api.createAliOrder(
                        new CreateWebPayOrderReq(mobile, orderFrom, orderScene));
            }

            @Override
            public void onSuccess() {
                try {
                    if (response != null && response.isFlag()) {

                        Logger.log(BaseWebPay.TAG, "createAliOrder"
                                + " -> mobile: " + mobile
                                + ", flag: " + response.isFlag()
                                + ", ali_body: " + response.getAli_body());

                        DebugLog.log(TAG + " -> createAliOrder"
                                + " -> mobile: " + mobile
                                + ", flag: " + response.isFlag()
                                + ", ali_body: " + response.getAli_body());

                        if (StringUtils.isNotEmpty(response.getAli_body())) {
                            if (response.getCharge_product_id() > 0) {
                                AppConfig2.getInstance().setPosition(response.getCharge_product_id());
                            }

                            payHandler = new PayStatusListener(activity, orderScene);
                            payHandler.pay(response.getAli_body(), integer -> {
                                if (resultCallback != null) {
                                    resultCallback.receive(integer);
                                } else {
                                    reportFailure();
                                }
                            });
                        } else {
                            reportSuccess();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable e) {
                    reportFailure();
                }
            }

            @Override
            public void onError(Exception e) {
                reportFailure();
            }
        });
    }

    /**
     * 创建详情订单, 按订单内容选择支付宝或微信支付
     */
    public void createDetailOrder2(int orderScene, int chargeProductId) {
        DebugLog.log(TAG + " -> createDetailOrder");
        Logger.log("webpay", TAG + " -> createDetailOrder -> chargeProductId: " + chargeProductId);
        if (WebPayUtils.isDuplicateRequest(orderScene)) {
            return;
        }

        // Unlike the other order methods, this one calls RingService as an RxJava stream,
        // subscribing on io and handling the response on the main thread.
        RingServiceManager.getInstance()
                .getService(RingService.class)
                .createDetailOrder(new CreateWebPayOrderReq(mobile, orderFrom, orderScene, chargeProductId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(WebPayPresenter::ignoreDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateWebPayOrderRingResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateWebPayOrderRingResp resp) {
                        try {
                            if (resp != null && resp.isFlag()) {

                                Logger.log(BaseWebPay.TAG, "createAliOrder"
                                        + " -> mobile: " + mobile
                                        + ", flag: " + resp.isFlag()
                                        + ", order_body: " + resp.getOrder_body());

                                DebugLog.log(TAG + " -> createAliOrder"
                                        + " -> mobile: " + mobile
                                        + ", flag: " + resp.isFlag()
                                        + ", order_body: " + resp.getOrder_body());

                                if (StringUtils.isNotEmpty(resp.getOrder_body())) {
                                    if (resp.getCharge_product_id() > 0) {
                                        // The requested chargeProductId is stored, not the
                                        // response's id; the response's id only decides whether
                                        // anything is stored.
                                        AppConfig2.getInstance().setPosition(chargeProductId);
                                    }

                                    // The handler is chosen from the order body itself. A body
                                    // containing alipay_root_cert_sn goes to PayStatusListener,
                                    // and any other non-empty body goes to WechatWebPay.
                                    if (resp.getOrder_body().contains("alipay_root_cert_sn")) {
                                        payHandler = new PayStatusListener(activity, orderScene);
                                        payHandler.pay(resp.getOrder_body(), integer -> {
                                            if (resultCallback != null) {
                                                resultCallback.receive(integer);
                                            } else {
                                                reportFailure();
                                            }
                                        });
                                    } else {
                                        payHandler = new WechatWebPay(activity, orderScene);
                                        payHandler.pay(resp.getOrder_body(), integer -> {
                                            if (resultCallback != null) {
                                                resultCallback.receive(integer);
                                            } else {
                                                reportFailure();
                                            }
                                        });
                                    }
                                } else {
                                    reportSuccess();
                                }
                            } else {
                                reportFailure();
                            }
                        } catch (Throwable e) {
                            reportFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors are printed and reported as 其它失败.
                        e.printStackTrace();
                        reportFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 创建微信订单
     */
    public void createWechatOrder(int orderScene) {
        // A call judged a duplicate for this scene is dropped without any report.
        if (WebPayUtils.isDuplicateRequest(orderScene)) {
            return;
        }

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            CreateWechatOrderRingResp response = null;

            @Override
            public void doInBackground() {
                response = api.createWechatOrder(
                        new CreateWebPayOrderReq(mobile, orderFrom, orderScene));
            }

            @Override
            public void onSuccess() {
                try {
                    if (response != null && response.isFlag()) {

                        Logger.log(BaseWebPay.TAG, "createWechatOrder"
                                + " -> mobile: " + mobile
                                + ", flag: " + response.isFlag()
                                + ", ali_body: " + response.getWx_body());

                        DebugLog.log(TAG + " -> createWechatOrder"
                                + " -> mobile: " + mobile
                                + ", flag: " + response.isFlag()
                                + ", ali_body: " + response.getWx_body());

                        // An empty wx_body with a true flag reports 成功 without starting a payment,
                        // as the other create methods do.
                        if (StringUtils.isNotEmpty(response.getWx_body())) {
                            if (response.getCharge_product_id() > 0) {
                                AppConfig2.getInstance().setPosition(response.getCharge_product_id());
                            }

                            // WechatWebPay runs the payment, and its status is forwarded to the
                            // receiver unchanged.
                            payHandler = new WechatWebPay(activity, orderScene);
                            payHandler.pay(response.getWx_body(), integer -> {
                                if (resultCallback != null) {
                                    resultCallback.receive(integer);
                                } else {
                                    reportFailure();
                                }
                            });
                        } else {
                            reportSuccess();
                        }
                    } else {
                        reportFailure();
                    }
                } catch (Throwable e) {
                    reportFailure();
                }
            }

            @Override
            public void onError(Exception e) {
                reportFailure();
            }
        });
    }

    /**
     * Serves as the doOnSubscribe action in createDetailOrder2, matching RxJava's
     * Consumer<Disposable> shape; the Disposable it receives is not stored.
     */
    private static void ignoreDisposable(Disposable disposable) throws Exception {
    }
}
