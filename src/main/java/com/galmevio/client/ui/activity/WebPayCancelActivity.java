/*
 * Shows an offer page after a web payment was cancelled, fills its texts from a pipe-separated
 * scene tip string, and lets the user either start a new order or dismiss the page. The open
 * button checks the privacy checkbox when that row is visible, then creates an order at once or
 * opens login first, whose callback re-reads the stored user. createOrder picks WeChat or Alipay;
 * each path requests an order on a background task, hands the returned body to a pay helper and
 * ends in handleOrderSuccess, handleCancelOrder or handleNotOpen. Each of those three posts
 * CloseWebPayEvent, which this activity receives while registered and answers by finishing. State
 * is shared with other screens through SpHelper keys such as user, mobile, temp_mobile, order_from
 * and need_show_webpay_rec.
 */
package com.galmevio.client.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.R;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWechatOrderRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.account.AppConfig2;

import app.event.CloseWebPayEvent;
import app.event.CountFlagState;
import app.event.DurationHolder;
import app.event.OpenVipEvent;

import app.order.LoginLauncher;
import app.order.RewardRingSetter;

import app.util2.ActivityUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.util2.DateUtil;
import app.util2.SpHelper;
import util.Logger;

import app.webpay.BaseWebPay;
import app.webpay.PayStatusListener;
import app.webpay.WebPayUtils;
import app.webpay.WechatWebPay;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import bus.EventBus2;

import api.ApiFactory;

import api.WebPayApi;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

import debug.DebugLog;

import analytics.AnalyticsTracker;

import util.task.BackgroundTask;

import html.HtmlTagHandler;

public class WebPayCancelActivity extends RingBaseActivity {
    @BindView(R.id.btn_open)
    Button mBtnOpen;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_orig_price)
    TextView mTvOrigPrice;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;
    @BindView(R.id.checkbox_privacy_policy)
    CheckBox mCheckPrivacyPolicy;
    @BindView(R.id.layout_privacy_policy)
    LinearLayout mLayoutPrivacyPolicy;
    public final String TAG = WebPayCancelActivity.class.getSimpleName();
    private WebPayApi webPayService;
    /**
     * Fixed scene value for this page; it is passed to the duplicate-request check, the tip-text
     * lookup and both order requests, and is added to every logged action.
     */
    private int orderScene = EnumWebPayOrderScene.取消订购.getValue();
    /**
     * Pay helper created for the latest order; each order body that starts a payment replaces it.
     */
    private BaseWebPay payHelper;
    /**
     * Phone number sent with order requests and the user query; initView loads it from
     * temp_mobile, else mobile, and checkUserAndOrder overwrites it with the stored user's number
     * after login.
     */
    private String mobile;
    /**
     * Read from the order_from preference in initView; it is sent with orders and logs and decides
     * isNotRingOrder.
     */
    private int orderFrom;
    private Unbinder unbinder;
    /**
     * True when orderFrom differs from the 设铃声 value; it chooses between posting events and
     * calling RewardRingSetter in the three outcome handlers.
     */
    private boolean isNotRingOrder;

    /**
     * finish runs before the transition is set, and an error from either call is printed and
     * swallowed.
     */
    private void finishWithAnimation() {
        try {
            finish();
            overridePendingTransition(2130772035, 2130772036);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Used for a cancelled payment and for dismissal by the close icon or key code 4. It notifies
     * the caller (CountFlagState for non-ring orders, a VIP check for ring orders), sets
     * need_show_webpay_rec to true unlike the other two outcomes, and closes the page. When the
     * operator-VIP error flag and the active flag both hold, it also records the operator pay type
     * and logs a failed pay result.
     */
    private void handleCancelOrder() {
        if (isNotRingOrder) {
            EventBus2.getDefault().post(new CountFlagState(orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }

        SpHelper.getInstance().putBoolean("need_show_webpay_rec", true);
        EventBus2.getDefault().post(new CloseWebPayEvent());

        boolean z = SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") && AppConfig2.getInstance().isActiveFlag();
        if (z) {
            AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
            AnalyticsTracker.getInstance().trackPayResult(EnumPayResult.失败.getValue());
        }
    }

    /**
     * Used when an order cannot be made or paid: a missing or unflagged response, an exception or
     * error, a pay status that is neither success nor cancel, or no stored user after login. It
     * clears need_show_webpay_rec and sets can_not_open_vip before closing.
     */
    private void handleNotOpen() {
        if (isNotRingOrder) {
            EventBus2.getDefault().post(new CountFlagState(orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }

        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        SpHelper.getInstance().putBoolean("can_not_open_vip", true);
        EventBus2.getDefault().post(new CloseWebPayEvent());
    }

    /**
     * Maps the status reported by the Alipay helper to an outcome. Once a user is stored, the
     * temporary mobile is dropped first, so later reads in initView fall back to the saved mobile.
     */
    private void handlePayStatus(int num) {
        if (SpHelper.getInstance().getObject("user", User.class) != null) {
            SpHelper.getInstance().remove("temp_mobile");
        }

        if (num == EnumWebPayStatus.成功.getValue()) {
            // The query runs asynchronously; the page closes via handleOrderSuccess without
            // waiting for its reply.
            queryUserInfo(new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getValue(), ""));
            SpHelper.getInstance().putBoolean("icshow_is_vip", true);
            AnalyticsTracker.getInstance().trackPayResult(EnumPayResult.成功.getValue());
            handleOrderSuccess();
        } else if (num == EnumWebPayStatus.取消.getValue()) {
            handleCancelOrder();
        } else {
            // Any other status ends as not opened; a failed result is logged for 支付失败, and for 不支持
            // only when the operator-error and active flags both hold.
            boolean z = SpHelper.getInstance().getBoolean("has_opened_operator_vip_error") && AppConfig2.getInstance().isActiveFlag();
            if (num == EnumWebPayStatus.支付失败.getValue()) {
                AnalyticsTracker.getInstance().trackPayResult(EnumPayResult.失败.getValue());
            } else if (z && num == EnumWebPayStatus.不支持.getValue()) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
                AnalyticsTracker.getInstance().trackPayResult(EnumPayResult.失败.getValue());
            }
            handleNotOpen();
        }
    }

    /**
     * Reports success to the caller (OpenVipEvent for non-ring orders, notifyResult(0) for ring
     * orders), clears need_show_webpay_rec and closes. It is also reached directly when a flagged
     * order response has no pay body.
     */
    private void handleOrderSuccess() {
        if (isNotRingOrder) {
            EventBus2.getDefault().post(new OpenVipEvent(true, orderFrom));
        } else {
            RewardRingSetter.getInstance().notifyResult(0);
        }

        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        EventBus2.getDefault().post(new CloseWebPayEvent());
    }

    /**
     * Login callback; its arguments are ignored and the stored user is checked again.
     */
    private void onLoginResult(Integer num, RingItem[] ringItemArr) {
        checkUserAndOrder();
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    /**
     * Orders only when login left a user in storage, using that user's mobile; otherwise the
     * attempt ends as not opened.
     */
    private void checkUserAndOrder() {
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            mobile = user.getMobile();
            createOrder();
            return;
        }
        handleNotOpen();
    }

    /**
     * A pay type above zero is added as pay_type; callers pass -1 to leave it out. Example:
     * logUserAction("web_order_page_close", -1) sends only order_from and order_scene.
     */
    private void logUserAction(String str, int i) {
        if (i > 0) {
            AnalyticsTracker.getInstance().trackAction(new UserActionLogSaveReq(str).buildProperties("order_from", orderFrom).buildProperties("order_scene", orderScene).buildProperties("pay_type", i));
        } else {
            AnalyticsTracker.getInstance().trackAction(new UserActionLogSaveReq(str).buildProperties("order_from", orderFrom).buildProperties("order_scene", orderScene));
        }
    }

    /**
     * Does nothing when WebPayUtils reports a duplicate request for this scene. Otherwise it shows
     * loading, calls the order API in doInBackground and handles the response in onSuccess;
     * onError hides loading and ends as not opened.
     */
    private void createAliOrder() {
        if (!WebPayUtils.isDuplicateRequest(orderScene)) {
            showLoading();
            BackgroundTask.start(new BackgroundTask.TaskCallback() {
                // Written by doInBackground and read by onSuccess; it stays null if the call
                // returned nothing, which onSuccess treats as failure.
                CreateAliOrderRingResp aliResp = null;

                private void onPayResult(Integer num) {
                    handlePayStatus(num);
                }

                @Override
                public void doInBackground() {
                    aliResp = webPayService.createAliOrder(new CreateWebPayOrderReq(mobile, orderFrom, orderScene));
                }

                @Override
                public void onSuccess() {
                    hideLoading();
                    try {
                        if (aliResp == null || !aliResp.isFlag()) {
                            handleNotOpen();
                            return;
                        }
                        Logger.log(BaseWebPay.TAG, "createAliRecOrder -> mobile: " + mobile + ", flag: " + aliResp.isFlag() + ", ali_body: " + aliResp.getAli_body());
                        // A non-blank body starts a payment; a flagged response with a blank body
                        // is treated as already paid.
                        if (StringUtils.isNotBlank(aliResp.getAli_body())) {
                            // A positive charge product id is stored as the position; onDestroy
                            // resets it to 0.
                            if (aliResp.getCharge_product_id() > 0) {
                                AppConfig2.getInstance().setPosition(aliResp.getCharge_product_id());
                            }
                            payHelper = new PayStatusListener(WebPayCancelActivity.this, orderScene);
                            // The helper reports its status through this callback, which passes it
                            // to handlePayStatus.
                            payHelper.pay(aliResp.getAli_body(), ws -> onPayResult(ws));
                            return;
                        }
                        handleOrderSuccess();
                    } catch (Throwable th) {
                        handleNotOpen();
                    }
                }

                @Override
                public void onError(Exception exc) {
                    hideLoading();
                    handleNotOpen();
                }
            });
        }
    }

    /**
     * WeChat is used when WebPayUtils says to show its pop for this scene, Alipay otherwise.
     */
    private void createOrder() {
        if (WebPayUtils.shouldShowWechatPayPop(orderScene)) {
            createWechatOrder(orderScene);
        } else {
            createAliOrder();
        }
    }

    /**
     * Same request flow as createAliOrder, but the scene is passed in, no loading indicator is
     * shown and the helper is WechatWebPay.
     */
    public void createWechatOrder(int i) {
        if (!WebPayUtils.isDuplicateRequest(i)) {
            BackgroundTask.start(new BackgroundTask.TaskCallback() {
                // Written by doInBackground and read by onSuccess; null is treated as failure.
                CreateWechatOrderRingResp wechatResp = null;

                private void onPayResult(Integer num) {
                    handleNotOpen();
                }

                @Override
                public void doInBackground() {
                    wechatResp = webPayService.createWechatOrder(new CreateWebPayOrderReq(mobile, orderFrom, i));
                }

                @Override
                public void onSuccess() {
                    try {
                        if (wechatResp == null || !wechatResp.isFlag()) {
                            handleNotOpen();
                            return;
                        }
                        Logger.log(BaseWebPay.TAG, "createWechatOrder -> mobile: " + mobile + ", flag: " + wechatResp.isFlag() + ", ali_body: " + wechatResp.getWx_body());
                        DebugLog.log(TAG + " -> createWechatOrder -> mobile: " + mobile + ", flag: " + wechatResp.isFlag() + ", ali_body: " + wechatResp.getWx_body());
                        if (StringUtils.isNotBlank(wechatResp.getWx_body())) {
                            if (wechatResp.getCharge_product_id() > 0) {
                                AppConfig2.getInstance().setPosition(wechatResp.getCharge_product_id());
                            }
                            payHelper = new WechatWebPay(WebPayCancelActivity.this, i);
                            payHelper.pay(wechatResp.getWx_body(), ws -> onPayResult(ws));
                            return;
                        }
                        handleOrderSuccess();
                    } catch (Throwable th) {
                        handleNotOpen();
                    }
                }

                @Override
                public void onError(Exception exc) {
                    handleNotOpen();
                }
            });
        }
    }

    /**
     * Fetches the user by mobile on the io scheduler and handles the reply on the main thread. A
     * flagged reply stores the user, the mobile in both SpHelper and PrefsUtil, the VIP and
     * confirm flags, then posts DurationHolder(1); a null or unflagged reply changes nothing, and
     * errors are only printed.
     */
    public void queryUserInfo(QueryUserInfoReq queryUserInfoReq) {
        RingServiceManager.getInstance().getService(RingService.class).queryUserInfoByMobile(queryUserInfoReq).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> onSubscribeStart(disposable)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QueryUserInfoRingResp>() {
            @Override
            public void onNext(QueryUserInfoRingResp queryUserInfoRingResp) {
                if (queryUserInfoRingResp == null) {
                    return;
                }

                try {
                    Logger.log("unicom_order", TAG + " ->  queryUserInfo -> resp: " + queryUserInfoRingResp);
                    if (queryUserInfoRingResp.isFlag()) {
                        SpHelper.getInstance().putObject("user", queryUserInfoRingResp.getUser());
                        SpHelper.getInstance().putString("mobile", queryUserInfoRingResp.getUser().getMobile());
                        PrefsUtil.put("mobile", queryUserInfoRingResp.getUser().getMobile());
                        // Only a positive operator type is written, so 0 leaves the stored value
                        // as it was.
                        if (queryUserInfoRingResp.getUser().getOperator_type() > 0) {
                            SpHelper.getInstance().putInt("operator_type", queryUserInfoRingResp.getUser().getOperator_type());
                        }
                        SpHelper.getInstance().putBoolean("is_vip", queryUserInfoRingResp.getUser().isVip_user());
                        // Both confirm flags take the same show_confirm value.
                        SpHelper.getInstance().putBoolean("unicom_need_confirm", queryUserInfoRingResp.getUser().isShow_confirm());
                        SpHelper.getInstance().putBoolean("telecom_need_confirm", queryUserInfoRingResp.getUser().isShow_confirm());
                        EventBus2.getDefault().post(new DurationHolder(1));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable th) {
                th.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Marks the cancel page as shown, fills the texts from the scene tip string, then loads the
     * API, mobile and order source, stamps webpay_rec_date, registers for events and logs the page
     * view. Everything is in one try, so an exception during text setup skips the rest, including
     * the EventBus registration.
     */
    @Override
    public void initView(Bundle bundle) {
        try {
            SpHelper.getInstance().putBoolean("has_shown_webpay_cancel", true);
            SpHelper.getInstance().putInt("webpay_order_scene", orderScene);
            String sceneTipText = WebPayUtils.getSceneTipText(orderScene);
            if (sceneTipText != null) {
                // Fields: button|subtitle|tip|price|original price[|privacy policy]
                String[] split = sceneTipText.split("\\|");
                // With fewer than five fields the layout's own texts stay. String.split drops
                // trailing empty fields, so "A|B|C|9.9|" yields four and is skipped. Example:
                // "Open|Sub|Tip|9.9|19.9" fills five views and hides the privacy row.
                if (!(split == null || split.length <= 4)) {
                    mBtnOpen.setText(Html.fromHtml(split[0]));
                    // A blank subtitle keeps the text from the layout.
                    if (StringUtils.isNotBlank(split[1])) {
                        mTvSubTitle.setText(split[1]);
                    }
                    mTvPrice.setText(split[3]);
                    // A blank original price hides its view instead of showing an empty price.
                    if (StringUtils.isNotBlank(split[4])) {
                        mTvOrigPrice.setText(String.format(" 原价¥%s ", split[4]));
                        TextView textView = mTvOrigPrice;
                        textView.getPaint().setFlags(17);
                    } else {
                        mTvOrigPrice.setVisibility(View.GONE);
                    }
                    mTvTip.setText(Html.fromHtml(split[2]));
                    // Makes the links in the HTML tip respond to taps.
                    mTvTip.setMovementMethod(LinkMovementMethod.getInstance());
                    // The row is hidden when there is no sixth field or it is blank; onViewClicked
                    // then skips the agreement check.
                    if (split.length <= 5 || !StringUtils.isNotBlank(split[5])) {
                        mLayoutPrivacyPolicy.setVisibility(View.GONE);
                    } else {
                        mTvPrivacyPolicy.setText(Html.fromHtml(split[5], null, new HtmlTagHandler()));
                        mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                        ActivityUtils.enableLinks(mTvPrivacyPolicy);
                    }
                }
            }
            webPayService = ApiFactory.create(this);
            // temp_mobile is preferred; the saved mobile is the fallback.
            mobile = SpHelper.getInstance().getString("temp_mobile");
            if (StringUtils.isBlank(mobile)) {
                mobile = SpHelper.getInstance().getString("mobile");
            }
            orderFrom = SpHelper.getInstance().getInt("order_from");
            boolean z = false;
            if (orderFrom != EnumOrderFrom.设铃声.getValue()) {
                z = true;
            }
            isNotRingOrder = z;
            // Written only when empty, so any existing date is kept.
            if (StringUtils.isBlank(SpHelper.getInstance().getString("webpay_rec_date"))) {
                SpHelper.getInstance().putString("webpay_rec_date", DateUtil.getCurrentDate());
            }
            // Lets onEventMainThread receive the CloseWebPayEvent that each outcome handler posts;
            // onDestroy unregisters.
            EventBus2.getDefault().register(this);
            logUserAction("web_order_page_show", -1);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void initListener(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_pay_cancel);
        // Views are bound before initialize runs, so the bound fields are set for it.
        unbinder = ButterKnife.bind(this, this);
        initialize(bundle);
    }

    /**
     * Unbinds views unless nothing was bound, resets the stored charge-product position to 0 and
     * unregisters from EventBus2.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder2 = unbinder;
        if (!(unbinder2 == null || unbinder2 == Unbinder.EMPTY)) {
            unbinder.unbind();
        }
        unbinder = null;
        AppConfig2.getInstance().setPosition(0);
        EventBus2.getDefault().unregister(this);
    }

    /**
     * The isFinishing check keeps a second close event from calling finish again.
     */
    @Subscriber
    public void onEventMainThread(CloseWebPayEvent closeWebPayEvent) {
        if (closeWebPayEvent != null && !isFinishing()) {
            finishWithAnimation();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 logs a close and is handled like the close icon; the default key handling
        // still runs afterwards.
        if (i == 4) {
            logUserAction("web_order_page_close", -1);
            handleCancelOrder();
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * The close icon logs and cancels, a tap on the privacy text toggles the checkbox, and the
     * open button checks the agreement before ordering.
     */
    @OnClick({R.id.iv_close, R.id.tv_privacy_policy, R.id.btn_open})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btn_open) {
            if (id != R.id.iv_close) {
                if (id == R.id.tv_privacy_policy && mCheckPrivacyPolicy != null) {
                    mCheckPrivacyPolicy.setChecked(!mCheckPrivacyPolicy.isChecked());
                }
                return;
            }
            logUserAction("web_order_page_close", -1);
            handleCancelOrder();
            return;
        }
        // The agreement is checked only while the privacy row is visible; in half-compliance mode
        // it is ticked automatically, so the check passes.
        if (mLayoutPrivacyPolicy != null && mLayoutPrivacyPolicy.getVisibility() == View.VISIBLE) {
            if (SpHelper.getInstance().getBoolean("enable_half_compliance_mode") && mCheckPrivacyPolicy != null) {
                mCheckPrivacyPolicy.setChecked(true);
            }
            if (mCheckPrivacyPolicy != null && !mCheckPrivacyPolicy.isChecked()) {
                ActivityUtils.scrollToView(this, mLayoutPrivacyPolicy);
                ToastUtils.showAlertText("请先同意并勾选协议");
                return;
            }
        }
        // The Alipay pay type is logged before createOrder picks the provider.
        logUserAction("web_order_page_set", EnumPayType.支付宝.getValue());
        // With a stored user or a known mobile the order starts at once; otherwise login runs
        // first and onLoginResult continues.
        if (SpHelper.getInstance().getObject("user", User.class) != null || !StringUtils.isBlank(mobile)) {
            createOrder();
        } else {
            new LoginLauncher(this, (num, ringItems) -> onLoginResult(num, ringItems)).openLoginActivity();
        }
    }
}
