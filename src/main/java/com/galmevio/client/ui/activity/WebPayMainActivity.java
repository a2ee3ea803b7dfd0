/*
 * Shows a web-pay order page for a phone number. It fills the page's texts from a custom
 * AppConfig2 string and orders through WeChat or Alipay using WebPayPresenter. The order button
 * checks the privacy box and logs the tap; it sends the user to login when neither a stored user
 * nor a mobile is known, then calls startPay, and the presenter's status code comes back into
 * handlePayResult. Each outcome writes SpHelper flags, notifies other screens through EventBus2
 * and posts CloseWebPayEvent, which this activity receives to finish itself. Back and the close
 * icon start a cancel-scene flow instead of finishing, and the EventBus2 registration made in
 * initData is undone in releaseResources.
 */
package com.galmevio.client.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.entity.RingItem;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.event.CloseWebPayEvent;
import app.event.CountFlagState;
import app.event.DurationHolder;
import app.event.OpenVipEvent;

import app.util.StringUtils;
import app.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import bus.EventBus2;

import app.util2.SpHelper;
import util.Logger;
import app.util2.ViewUtils;

import org.simple.eventbus.Subscriber;

import app.webpay.WebPayPresenter;
import app.webpay.WebPayUtils;

import app.order.LoginLauncher;
import app.order.RewardRingSetter;

import app.account.AppConfig2;

import analytics.AnalyticsTracker;

import ring2.RingHelper;

import html.HtmlTagHandler;

import prefs.PrefsUtil;

public class WebPayMainActivity extends RingBaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and set back to null when the unbinder is released in
     * releaseResources, which is why most uses below null-check these fields.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.tv_order)
    TextView mTvOrder;

    @BindView(R.id.tv_po_1)
    TextView mTvPoOne;

    @BindView(R.id.tv_po_2)
    TextView mTvPoTwo;

    @BindView(R.id.tv_po_3)
    TextView mTvPoThree;

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.layout_privacy_policy)
    LinearLayout mLayoutPrivacyPolicy;

    @BindView(R.id.check_privacy_policy)
    CheckBox mCheckPrivacyPolicy;

    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;


    private static final String TAG = "WebPayMainActivity";

    /**
     * Returned by ButterKnife.bind; releaseResources unbinds it and then clears it, because a
     * second unbind throws IllegalStateException.
     */
    private Unbinder unbinder;
    /**
     * Phone number to order for: taken from the intent, replaced by the stored user's number in
     * loadUserThenPay, and passed to WebPayPresenter and to the user-info query after success.
     */
    private String mobile;
    /**
     * True for any orderFrom other than the 设铃声 value; decides which listener is told the payment
     * outcome.
     */
    private boolean fromRingSetting;
    /**
     * Private and never reassigned in this class, so startPay and every action log use the
     * main-package scene; the onPayRequested and startPayFlow parameters of the same name are
     * different variables.
     */
    private int orderScene = EnumWebPayOrderScene.订购互联网主套餐.getValue();
    /**
     * Set from the intent extra in readIntentExtras and from the stored order_from preference in
     * initData; sent with every log, event and presenter.
     */
    private int orderFrom;

    /**
     * Success path: with fromRingSetting an OpenVipEvent carrying orderFrom is posted, otherwise
     * RewardRingSetter gets result 0; either way need_show_webpay_rec is cleared and
     * CloseWebPayEvent finishes this page through onEventMainThread.
     */
    private void onPaySuccess() {
        if (fromRingSetting) {
            EventBus2.getDefault().post(new OpenVipEvent(true, orderFrom));
        } else {
            RewardRingSetter.getInstance().notifyResult(0);
        }
        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        EventBus2.getDefault().post(new CloseWebPayEvent());
    }

    /**
     * Failure path, also used when login returns without a stored user: posts CountFlagState or
     * asks RewardRingSetter to recheck, clears need_show_webpay_rec, sets can_not_open_vip and
     * closes the page through CloseWebPayEvent.
     */
    private void onVipOpenFailed() {
        if (fromRingSetting) {
            EventBus2.getDefault().post(new CountFlagState(orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        SpHelper.getInstance().putBoolean("can_not_open_vip", true);
        EventBus2.getDefault().post(new CloseWebPayEvent());
    }

    private void applyOrderInfo() {
        try {
            String infoSet = AppConfig2.getInstance().getCustomConfig("webpay_main_order_info");
            Logger.debug("webpay_main_order_info", infoSet);
            // "|"-separated: title|order button|privacy policy|three notes|tip
            String[] info = infoSet.split("\\|");
            // With five or fewer fields nothing is changed and the layout's own texts stay.
            if (info.length > 5) {
                if (mTvTitle != null) {
                    mTvTitle.setText(Html.fromHtml(info[0], null, new HtmlTagHandler()));
                }
                if (mTvOrder != null) {
                    mTvOrder.setText(Html.fromHtml(info[1]));
                }
                // A blank privacy field removes the whole row with GONE, which also lifts the
                // checkbox requirement in onViewClicked, since that check runs only while the row
                // is VISIBLE.
                if (StringUtils.isNotBlank(info[2])) {
                    if (mTvPrivacyPolicy != null) {
                        mTvPrivacyPolicy.setText(Html.fromHtml(info[2], null, new HtmlTagHandler()));
                        // LinkMovementMethod makes links inside the HTML respond to taps.
                        mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                        ViewUtils.applyLinkStyle(mTvPrivacyPolicy);
                    }
                } else {
                    if (mLayoutPrivacyPolicy != null) {
                        mLayoutPrivacyPolicy.setVisibility(View.GONE);
                    }
                }
                // The three notes are set only when the first note is non-blank; otherwise all
                // three keep their layout text.
                if (StringUtils.isNotBlank(info[3])) {
                    if (mTvPoOne != null) {
                        mTvPoOne.setText(Html.fromHtml(info[3], null, new HtmlTagHandler()));
                    }
                    if (mTvPoTwo != null) {
                        mTvPoTwo.setText(Html.fromHtml(info[4], null, new HtmlTagHandler()));
                    }
                    if (mTvPoThree != null) {
                        mTvPoThree.setText(Html.fromHtml(info[5], null, new HtmlTagHandler()));
                    }
                }
                if (mTvTip != null) {
                    mTvTip.setText(Html.fromHtml(info[6], null, new HtmlTagHandler()));
                    mTvTip.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a null config value making split throw, is only printed,
            // leaving whatever texts were already set.
            e.printStackTrace();
        }
    }

    /**
     * Reads the mobile and order source from the launching intent, using the 设来电秀 value when the
     * order_from extra is missing, shows the number and passes orderFrom to
     * AppConfig2.setPageSizeValue.
     */
    private void readIntentExtras() {
        try {
            if (getIntent() != null) {
                mobile = getIntent().getStringExtra("mobile");
                orderFrom = getIntent().getIntExtra("order_from", EnumOrderFrom.设来电秀.getValue());
                mTvMobile.setText(mobile);
                AppConfig2.getInstance().setPageSizeValue(orderFrom);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle bundle) {
        readIntentExtras();
        applyOrderInfo();
    }

    @Override
    public void initData(Bundle bundle) {
        // Takes orderFrom from the stored order_from preference; fromRingSetting is derived here
        // and is not recomputed if readIntentExtras changes orderFrom.
        orderFrom = SpHelper.getInstance().getInt("order_from");
        fromRingSetting = orderFrom != EnumOrderFrom.设铃声.getValue();

        // -1 as the pay type keeps pay_type out of the logged properties.
        logOrderAction("web_order_page_show", -1);

        // Needed for onEventMainThread to receive CloseWebPayEvent; releaseResources unregisters.
        EventBus2.getDefault().register(this);
    }

    /**
     * super.onBackPressed is not called, so back does not finish the page here; it logs a close
     * and starts the cancel-payment scene flow, and the page finishes when a CloseWebPayEvent
     * arrives.
     */
    @Override
    public void onBackPressed() {
        logOrderAction("web_order_page_close", -1);
        onPayRequested(EnumWebPayOrderScene.取消互联网主套餐支付.getValue());
    }

    /**
     * Called after login: pays with the stored user's number, or treats a still-missing user as a
     * failed VIP opening.
     */
    private void loadUserThenPay() {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            mobile = user.getMobile();
            startPay();
        } else {
            onVipOpenFailed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and fails on a missing one.
        setContentView(R.layout.activity_web_pay_main);
        unbinder = ButterKnife.bind(this, this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void closeActivity() {
        try {
            // overridePendingTransition after finish sets the exit animation, R.anim.anim_stay for
            // the screen below and R.anim.slide_out_bottom for this one.
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.slide_out_bottom);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel path: same notifications as a failed opening, but it sets need_show_webpay_rec to
     * true and leaves can_not_open_vip untouched.
     */
    private void onPayCanceled() {
        if (fromRingSetting) {
            EventBus2.getDefault().post(new CountFlagState(orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
        SpHelper.getInstance().putBoolean("need_show_webpay_rec", true);
        EventBus2.getDefault().post(new CloseWebPayEvent());

        // The operator pay type is recorded and a failed result tracked only when both the stored
        // has_opened_operator_vip_error flag and AppConfig2.isActiveFlag hold.
        boolean enableOperatorPay = SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") && AppConfig2.getInstance().isActiveFlag();
        if (enableOperatorPay) {
            AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
            AnalyticsTracker.getInstance().trackPayResult(EnumPayResult.失败.getValue());
        }
    }

    /**
     * Routes the presenter's status code: success stores the user, marks icshow_is_vip and tracks
     * success; cancel goes to onPayCanceled; every other code ends in onVipOpenFailed. AppConfig2
     * is disabled at the end in every branch, closing the setEnabled(true) made in startPay.
     */
    private void handlePayResult(int code) {
        User us = SpHelper.getInstance().getObject("user", User.class);
        if (us != null) {
            // temp_mobile is removed only when a logged-in user is already stored.
            SpHelper.getInstance().remove("temp_mobile");
        }
        if (code == EnumWebPayStatus.成功.getValue()) {
            // Refreshes the stored user for the number just paid for; the query is asynchronous,
            // so onPaySuccess below runs without waiting for it.
            queryUserInfo(new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getValue(), ""));
            SpHelper.getInstance().putBoolean("icshow_is_vip", true);
            AnalyticsTracker.getInstance().trackPayResult(EnumPayResult.成功.getValue());
            onPaySuccess();
        } else if (code == EnumWebPayStatus.取消.getValue()) {
            onPayCanceled();
        } else {
            boolean enableOperatorPay = SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") && AppConfig2.getInstance().isActiveFlag();
            // Among the remaining codes, the 支付失败 value is tracked as a failure, and the 不支持 value
            // is tracked only when operator pay is enabled, which also records the operator pay
            // type; any other code is not tracked.
            if (code == EnumWebPayStatus.支付失败.getValue()) {
                AnalyticsTracker.getInstance().trackPayResult(EnumPayResult.失败.getValue());
            } else if (enableOperatorPay && code == EnumWebPayStatus.不支持.getValue()) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
                AnalyticsTracker.getInstance().trackPayResult(EnumPayResult.失败.getValue());
            }
            onVipOpenFailed();
        }
        AppConfig2.getInstance().setEnabled(false);
    }

    /**
     * Enables AppConfig2 for the payment and creates a WeChat order when
     * WebPayUtils.shouldShowWechatPayPop accepts the scene, else an Alipay order; the presenter
     * reports the result code to onPaymentStatus.
     */
    private void startPay() {
        AppConfig2 cfg = AppConfig2.getInstance();
        cfg.setEnabled(true);

        WebPayPresenter payPresenter = new WebPayPresenter(mobile, orderFrom, this,
                result -> onPaymentStatus(result));

        if (WebPayUtils.shouldShowWechatPayPop(orderScene)) {
            payPresenter.createWechatOrder(orderScene);
        } else {
            payPresenter.createAliOrder(orderScene);
        }
    }

    /**
     * Callback of the presenter built in startPay.
     */
    private void onPaymentStatus(Integer code) {
        handlePayResult(code);
    }

    /**
     * Callback of the presenter built in startPayFlow when a stored user exists.
     */
    private void onPaymentStatusRetry(Integer code) {
        handlePayResult(code);
    }

    /**
     * Used when no user is stored: only the 取消订购 scene triggers showToast, and the code is
     * ignored.
     */
    private void onCancelOrderStatus(int orderScene, Integer code) {
        if (orderScene == EnumWebPayOrderScene.取消订购.getValue()) {
            showToast("取消订购");
        }
    }

    /**
     * With a stored user the presenter uses that user's number and reports into handlePayResult;
     * without one it uses an empty number and reports to onCancelOrderStatus. A scene the
     * presenter does not support goes to showToast instead of queryEnableWebpay.
     */
    private void startPayFlow(int orderScene) {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            WebPayPresenter payPresenter = new WebPayPresenter(user.getMobile(), orderFrom, this,
                    result -> onPaymentStatusRetry(result));
            if (payPresenter.isSceneSupported(orderScene)) {
                payPresenter.queryEnableWebpay(false, orderScene);
            } else {
                showToast("取消支付后的广告解锁");
            }
        } else {
            WebPayPresenter payPresenter = new WebPayPresenter("", orderFrom, this,
                    result -> onCancelOrderStatus(orderScene, result));
            if (payPresenter.isSceneSupported(orderScene)) {
                payPresenter.queryEnableWebpay(false, orderScene);
            } else {
                showToast("取消支付后的广告解锁");
            }
        }
    }

    /**
     * Finishes the page on CloseWebPayEvent unless it is already finishing, so repeated events do
     * not run finish and the exit animation twice.
     */
    @Subscriber
    public void onEventMainThread(CloseWebPayEvent pageFinish) {
        if (pageFinish != null && !isFinishing()) {
            closeActivity();
        }
    }

    /**
     * Wired through WebPayMainActivity_ViewBinding for the close icon, the order button and the
     * privacy text.
     */
    @OnClick({R.id.iv_close, R.id.tv_order, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close icon behaves like back: it logs a close and starts the cancel scene.
                logOrderAction("web_order_page_close", -1);
                onPayRequested(EnumWebPayOrderScene.取消互联网主套餐支付.getValue());
                break;

            case R.id.tv_order:
                // The shown privacy agreement must be checked before ordering
                if (mLayoutPrivacyPolicy != null &&
                        mLayoutPrivacyPolicy.getVisibility() == View.VISIBLE) {
                    // In half-compliance mode the box is ticked on the user's behalf, so the check
                    // below passes.
                    boolean halfCompliance = SpHelper.getInstance().getBoolean("enable_half_compliance_mode");
                    if (halfCompliance) {
                        if (mCheckPrivacyPolicy != null) {
                            mCheckPrivacyPolicy.setChecked(true);
                        }
                    }
                    if (mCheckPrivacyPolicy != null && !mCheckPrivacyPolicy.isChecked()) {
                        ViewUtils.highlight(mLayoutPrivacyPolicy);
                        ToastUtils.showAlertText("请先同意并勾选协议");
                        return;
                    }
                }

                // payStyle only feeds the log: 微信 when WebPayUtils would show the WeChat pop for
                // the main-package scene, otherwise 支付宝; startPay asks the same question with the
                // orderScene field, which holds that same scene.
                int payStyle = EnumPayType.支付宝.getValue();
                if (WebPayUtils.shouldShowWechatPayPop(EnumWebPayOrderScene.订购互联网主套餐.getValue())) {
                    payStyle = EnumPayType.微信.getValue();
                }

                logOrderAction("web_order_page_set", payStyle);

                User us = SpHelper.getInstance().getObject("user", User.class);
                // Login is needed only when there is no stored user and no mobile; with either
                // present, startPay runs with the mobile field as it is.
                if (us == null && StringUtils.isBlank(mobile)) {
                    // The login callback ignores its result code and items and rereads the stored
                    // user in loadUserThenPay.
                    LoginLauncher loginLauncher = new LoginLauncher(this, (resultCode, items) -> onRingItemsSelected(resultCode, items));
                    loginLauncher.openLoginActivity();
                } else {
                    startPay();
                }
                break;

            case R.id.tv_privacy_policy:
                // Tapping the policy text toggles the checkbox, the same as tapping the box.
                if (mCheckPrivacyPolicy != null) {
                    boolean checked = mCheckPrivacyPolicy.isChecked();
                    mCheckPrivacyPolicy.setChecked(!checked);
                }
                break;
        }
    }

    private void onRingItemsSelected(Integer resultCode, RingItem[] payloads) {
        loadUserThenPay();
    }

    /**
     * Stores the scene under webpay_order_scene, then runs startPayFlow on the UI thread; back and
     * the close icon call this with the cancel-payment scene.
     */
    private void onPayRequested(int orderScene) {
        SpHelper.getInstance().putInt("webpay_order_scene", orderScene);
        runOnUiThread(() -> startPayFlow(orderScene));
    }

    private void releaseResources() {
        try {
            // Unbinder.EMPTY binds nothing and is skipped; unbinder is nulled so a later call
            // cannot unbind twice, which would throw.
            if (unbinder != null && unbinder != Unbinder.EMPTY) {
                unbinder.unbind();
            }
            unbinder = null;

            // Disabling AppConfig2 here also covers a page destroyed before any result reached
            // handlePayResult.
            AppConfig2.getInstance().setEnabled(false);
            EventBus2.getDefault().unregister(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is recorded as an analytics event rather than displayed by this method, and
     * RingHelper.handleOrder is then given this activity.
     */
    public void showToast(String message) {
        AnalyticsTracker.getInstance().trackEvent(message);
        RingHelper.handleOrder(this);
    }

    /**
     * Every log carries order_from and order_scene; pay_type is added only when payType > 0, so
     * the -1 passed for page show and close logs just the first two.
     */
    private void logOrderAction(String type, int payType) {
        if (payType > 0) {
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq(type).
                    buildProperties("order_from", orderFrom).
                    buildProperties("order_scene", orderScene).
                    buildProperties("pay_type", payType));
        } else {
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq(type).
                    buildProperties("order_from", orderFrom).
                    buildProperties("order_scene", orderScene));
        }
    }

    public void queryUserInfo(QueryUserInfoReq userInfoReq) {
        // Fetches the user by mobile on the IO scheduler and handles the reply on the main thread;
        // only a reply with flag set is stored.
        RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(userInfoReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<QueryUserInfoRingResp>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(QueryUserInfoRingResp resp) {
                                if (resp != null) {
                                    try {
                                        Logger.debug("webpay_main", getTag() + " ->  queryUserInfo -> resp: " + resp);
                                        if (resp.isFlag()) {
                                            // Stores the returned user and its number in SpHelper
                                            // and PrefsUtil, then posts DurationHolder(1).
                                            SpHelper.getInstance().putObject("user", resp.getUser());
                                            SpHelper.getInstance().putString("mobile", resp.getUser().getMobile());
                                            PrefsUtil.putString("mobile", resp.getUser().getMobile());
                                            // operator_type is written only when positive, so a
                                            // zero in the reply keeps the earlier stored value.
                                            if (resp.getUser().getOperator_type() > 0) {
                                                SpHelper.getInstance().putInt("operator_type", resp.getUser().getOperator_type());
                                            }
                                            SpHelper.getInstance().putBoolean("is_vip", resp.getUser().isVip_user());
                                            // Both confirm flags take the same isShow_confirm
                                            // value.
                                            SpHelper.getInstance().putBoolean("unicom_need_confirm", resp.getUser().isShow_confirm());
                                            SpHelper.getInstance().putBoolean("telecom_need_confirm", resp.getUser().isShow_confirm());
                                            EventBus2.getDefault().post(new DurationHolder(1));
                                        }
                                    } catch (Throwable e) {
                                        // Any exception while storing is printed; values written
                                        // before it remain.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed; by this time handlePayResult has
                                // already run onPaySuccess.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );
    }

    /**
     * Does nothing; it only fills the doOnSubscribe hook.
     */
    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    /**
     * Tag used in queryUserInfo's debug log.
     */
    static String getTag() {
        return TAG;
    }
}
