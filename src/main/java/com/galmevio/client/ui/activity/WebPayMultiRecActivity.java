/*
 * Shows a pay screen for a multi-package recommendation, fills its texts from a '|'-separated
 * remote config string, and on the pay button creates an Alipay order on a background thread, then
 * hands the returned body to a payer. Every outcome (paid, cancelled, failed, closed) ends by
 * posting CloseWebPayEvent, which this activity also subscribes to and uses to finish itself. The
 * fields mobile, orderFrom and showRecommend are loaded from SpHelper in initData, and orderScene
 * is fixed, and all of them feed the order request, the event logs and the events posted on close.
 * initData writes into the view fields bound by initView, so those must be bound first; otherwise
 * the failure is caught and the rest of initData, including API creation and event registration,
 * is skipped.
 */
package com.galmevio.client.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.R;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.util2.ActivityUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import bus.EventBus2;

import app.util2.DateUtil;
import app.util2.DensityUtils;
import util.Logger;
import app.util2.SpHelper;

import api.ApiFactory;

import api.WebPayApi;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

import app.webpay.BaseWebPay;
import app.webpay.PayStatusListener;
import app.webpay.WebPayUtils;

import app.order.RewardRingSetter;

import app.account.AppConfig2;

import analytics.AnalyticsTracker;

import app.permission2.DeviceUtils2;

import util.task.BackgroundTask;

import html.HtmlTagHandler;

/**
 * One onClick serves the close icon, the pay button and the agreement label, each registered in
 * initView.
 */
public class WebPayMultiRecActivity extends RingBaseActivity implements View.OnClickListener {

    public final String TAG = WebPayMultiRecActivity.class.getSimpleName();

    private ImageView closeIcon;
    private Button payButton;
    private LinearLayout protocolLayout;
    private TextView protocolText;
    private TextView welfareDesc, originalPrice;
    private TextView agreeLabel;
    private CheckBox agreeCheckBox;

    private WebPayApi webPayApi;
    /**
     * Replaced with a new PayStatusListener each time an order comes back with a non-blank Alipay
     * body.
     */
    private BaseWebPay aliPayer;

    private String mobile;
    private int orderFrom;
    /**
     * False only when the order came from ringtone setting; it chooses between posting events
     * (CountFlagState or OpenVipEvent) and calling RewardRingSetter on every close path.
     */
    private boolean showRecommend;
    /**
     * Never reassigned, so the same scene goes into the order request, every logged event and the
     * duplicate-request check.
     */
    private int orderScene = EnumWebPayOrderScene.取消多选套餐.getValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_webpay_multi_ligin);
        initialize(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the charge product id that payWithAlipay may have stored as the position.
        AppConfig2.getInstance().setPosition(0);

        // Pairs with the register call at the end of initData.
        EventBus2.getDefault().unregister(this);
    }

    /**
     * Any CloseWebPayEvent finishes this screen, including the ones it posts itself from its close
     * paths; the isFinishing check keeps a second event from finishing it twice.
     */
    @Subscriber
    public void onEventMainThread(CloseWebPayEvent event) {
        if (event != null) {
            if (!isFinishing())
                finishActivity();
        }
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Back logs a close and runs the cancel path, and the key is still passed to super so
        // default back handling is not suppressed.
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            logOrderEvent("web_order_page_close", -1);
            closeOnCancel();
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            Logger.debug("webpay", TAG + " -> initData -> orderScene: " + orderScene);

            String welfareInfo = AppConfig2.getInstance().getCustomConfig("webpay_multi_welfare_info");
            if (welfareInfo != null) {
                // "[|]" matches a literal '|'; a bare "|" would be an empty alternation. Index 0
                // is button HTML, 2 protocol HTML, 4 welfare text, 5 price and 8 the agreement
                // label; at least 7 fields are required, or the layout defaults stay.
                final String[] split = welfareInfo.split("[|]");
                if (split != null && split.length > 6) {
                    payButton.setText(Html.fromHtml(split[0]));
                    protocolText.setText(Html.fromHtml(split[2]));
                    protocolText.setMovementMethod(LinkMovementMethod.getInstance());

                    welfareDesc.setText(split[4]);
                    // For split[5] = "30" this shows " 原价¥30 " struck through; setFlags replaces
                    // any earlier paint flags with these two.
                    originalPrice.setText(String.format(" 原价¥%s ", split[5]));
                    originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    // Index 8 needs at least 9 fields; with 7 or 8 fields, or a blank ninth, the
                    // agreement row is hidden.
                    if (split.length > 8
                            && StringUtils.isNotBlank(split[8])) {
                        agreeLabel.setText(Html.fromHtml(split[8], null, new HtmlTagHandler()));
                        agreeLabel.setMovementMethod(LinkMovementMethod.getInstance());
                        ActivityUtils.fixLinkClick(agreeLabel);
                    } else {
                        // Hiding the row also turns off the agreement check in onClick, which only
                        // applies while the row is visible.
                        protocolLayout.setVisibility(View.GONE);
                    }
                }
            }

            webPayApi = ApiFactory.create(this);

            // A temporary mobile takes priority over the stored one; handlePayStatus removes it
            // once a user object has been saved.
            mobile = SpHelper.getInstance().getString("temp_mobile");
            if (StringUtils.isBlank(mobile)) {
                mobile = SpHelper.getInstance().getString("mobile");
            }
            orderFrom = SpHelper.getInstance().getInt("order_from");

            // Equivalent to orderFrom != the ringtone-setting value.
            showRecommend = (orderFrom == EnumOrderFrom.设铃声.getValue()) ? false : true;

            // Records only the first date this screen was shown; later openings keep the stored
            // date.
            if (StringUtils.isBlank(SpHelper.getInstance().getString("webpay_rec_date"))) {
                SpHelper.getInstance().putString("webpay_rec_date", DateUtil.currentDate());
            }
            logOrderEvent("web_order_page_show", -1);

            // Registration comes last inside the try, so any earlier exception leaves
            // CloseWebPayEvent unable to close this screen.
            EventBus2.getDefault().register(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle view) {
        try {
            closeIcon = (ImageView) findViewById(R.id.close_btn);
            payButton = (Button) findViewById(R.id.pay_button);
            welfareDesc = (TextView) findViewById(R.id.welfare_desc_text);
            originalPrice = (TextView) findViewById(R.id.original_price_text);
            protocolText = (TextView) findViewById(R.id.protocol_text);
            protocolLayout = (LinearLayout) findViewById(R.id.protocol_layout);
            agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
            agreeLabel = (TextView) findViewById(R.id.webpay_agree);

            closeIcon.setOnClickListener(this);
            payButton.setOnClickListener(this);
            agreeLabel.setOnClickListener(this);

            if (DeviceUtils2.needsExtraMargin()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) protocolText.getLayoutParams();
                // setMargins also zeroes the left, top and right margins, leaving only a 15dp
                // bottom margin.
                params.setMargins(0, 0, 0, DensityUtils.dp2px(15.0F));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                logOrderEvent("web_order_page_close", -1);
                closeOnCancel();
                break;

            case R.id.pay_button:
                // Payment is blocked only while the agreement row is visible and unchecked; the
                // row is then highlighted and the user is told to check it first.
                if (protocolLayout != null
                        && protocolLayout.getVisibility() == View.VISIBLE
                        && agreeCheckBox != null
                        && !agreeCheckBox.isChecked()) {
                    ActivityUtils.highlightView(this, protocolLayout);
                    ToastUtils.showAlertText("请先同意并勾选协议");
                    return;
                }
                // Passing a positive pay type makes logOrderEvent add pay_type; the show and close
                // events pass -1 and omit it.
                logOrderEvent("web_order_page_set", EnumPayType.支付宝.getValue());
                payWithAlipay();
                break;

            // Tapping the label text toggles the checkbox, so the whole label acts as a tap
            // target.
            case R.id.webpay_agree:
                if (agreeCheckBox != null) {
                    boolean isChecked = agreeCheckBox.isChecked();
                    agreeCheckBox.setChecked(!isChecked);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Cancel path: it notifies the caller, then posts the close event; unlike closeRecommendDialog
     * it leaves need_show_webpay_rec and can_not_open_vip untouched.
     */
    private void closeOnCancel() {
        if (showRecommend) {
            EventBus2.getDefault().post(new CountFlagState(orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }
        EventBus2.getDefault().post(new CloseWebPayEvent());

        boolean isUnicomOperatorPay = false;
        // Both the operator-VIP-error preference and the active flag must hold before the page
        // number is set to the operator pay type and a failure is reported.
        if (SpHelper.getInstance().getBoolean("has_opened_operator_vip_error")
                && AppConfig2.getInstance().isActiveFlag()) {
            isUnicomOperatorPay = true;
        }

        if (isUnicomOperatorPay) {
            AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
            AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
        }
    }

    private void payWithAlipay() {
        // A request judged duplicate for this scene returns before any loading indicator is shown.
        if (WebPayUtils.isDuplicateRequest(orderScene)) {
            return;
        }
        showLoading();

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            // Carries the response from doInBackground to onSuccess; it stays null if the call
            // returns nothing.
            CreateAliOrderRingResp orderResult = null;

            @Override
            public void doInBackground() {
                CreateWebPayOrderReq req = new CreateWebPayOrderReq(mobile, orderFrom, orderScene);
                orderResult = webPayApi.createAliOrder(req);
            }

            @Override
            public void onSuccess() {
                hideLoading();
                try {
                    // A null response or a false flag goes down the failure path. A true flag with
                    // a blank Alipay body is treated as already paid, with no payment step;
                    // otherwise the payer is launched.
                    if (orderResult != null && orderResult.isFlag()) {
                        Logger.debug(BaseWebPay.TAG, "createAliRecOrder -> mobile: " + mobile + ", flag: " + orderResult.isFlag() + ", ali_body: " + orderResult.getAli_body());
                        if (StringUtils.isNotBlank(orderResult.getAli_body())) {

                            // Only a positive product id is stored as the position; onDestroy
                            // resets it to 0.
                            if (orderResult.getCharge_product_id() > 0) {
                                AppConfig2.getInstance().setPosition(orderResult.getCharge_product_id());
                            }
                            aliPayer = new PayStatusListener(WebPayMultiRecActivity.this, orderScene);
                            // Each status integer the payer reports is routed to handlePayStatus.
                            aliPayer.pay(orderResult.getAli_body(), integer -> onPayStatusChanged(integer));
                        } else {
                            notifyPaySuccess();
                        }
                    } else {
                        closeRecommendDialog();
                    }
                } catch (Throwable throwable) {
                    // Any exception while handling the response is treated as a failure and closes
                    // the screen.
                    closeRecommendDialog();
                }
            }

            @Override
            public void onError(Exception e) {
                hideLoading();
                closeRecommendDialog();
            }

            private void onPayStatusChanged(Integer payStep) {
                handlePayStatus(payStep);
            }
        });
    }

    private void handlePayStatus(int payStatus) {
        // The temporary mobile is dropped whenever a saved user exists, whatever the pay status.
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            SpHelper.getInstance().remove("temp_mobile");
        }

        // On success the user query runs asynchronously while notifyPaySuccess closes the screen;
        // nothing here disposes the query, so its result is still stored after the screen is gone.
        if (payStatus == EnumWebPayStatus.成功.getValue()) {
            // 请求查询用户手机信息
            QueryUserInfoReq queryUserReq = new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getValue(), "");
            queryUserInfo(queryUserReq);
            SpHelper.getInstance().putBoolean("icshow_is_vip", true);

            AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.成功.getValue());
            notifyPaySuccess();
        } else if (payStatus == EnumWebPayStatus.取消.getValue()) {
            // A cancel from the payer follows the same path as the close button, but logs no
            // event.
            closeOnCancel();
        } else {
            boolean isUnicomOperatorPay = false;
            if (SpHelper.getInstance().getBoolean("has_opened_operator_vip_error")
                    && AppConfig2.getInstance().isActiveFlag()) {
                isUnicomOperatorPay = true;
            }

            // Plain failure is always reported. "Not supported" is reported only under the
            // operator condition, and any other status reports nothing, though every one of these
            // still closes via closeRecommendDialog.
            if (payStatus == EnumWebPayStatus.支付失败.getValue()) {
                AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
            } else if (isUnicomOperatorPay && payStatus == EnumWebPayStatus.不支持.getValue()) {
                AppConfig2.getInstance().setPageNumValue(EnumPayType.运营商.getValue());
                AnalyticsTracker.getInstance().reportPayResult(EnumPayResult.失败.getValue());
            }
            closeRecommendDialog();
        }
    }

    private void closeRecommendDialog() {
        if (showRecommend) {
            EventBus2.getDefault().post(new CountFlagState(orderFrom));
        } else {
            RewardRingSetter.getInstance().checkVipAndSet();
        }

        // Failure path: it stops the recommendation from showing again and marks VIP as
        // unopenable, then closes the screen.
        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        SpHelper.getInstance().putBoolean("can_not_open_vip", true);
        EventBus2.getDefault().post(new CloseWebPayEvent());
    }

    private void notifyPaySuccess() {
        if (showRecommend) {
            // Success is signalled either by OpenVipEvent for the caller or by
            // RewardRingSetter.notifyResult(0) when ringtone setting started the order.
            EventBus2.getDefault().post(new OpenVipEvent(true, orderFrom));
        } else {
            RewardRingSetter.getInstance().notifyResult(0);
        }
        SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
        EventBus2.getDefault().post(new CloseWebPayEvent());
    }

    private void logOrderEvent(String eventName, int payType) {
        // A payType of 0 or less omits the pay_type property, so -1 is used for events without a
        // payment method.
        if (payType > 0) {
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq(eventName).buildProperties("order_from", orderFrom)
                    .buildProperties("order_scene", orderScene).buildProperties("pay_type", payType));
        } else {
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq(eventName).buildProperties("order_from", orderFrom)
                    .buildProperties("order_scene", orderScene));
        }
    }

    /**
     * 查询用户信息
     */
    public void queryUserInfo(QueryUserInfoReq req) {
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        RingServiceManager.getInstance().getService(RingService.class)
                .queryUserInfoByMobile(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(WebPayMultiRecActivity::ignoreDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserInfoRingResp>() {
                    @Override
                    public void onSubscribe(Disposable paramDisposable) {
                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp paramCpInfoResp) {
                        // A null response, or one with a false flag, leaves all stored user data
                        // as it was.
                        if (null == paramCpInfoResp) return;

                        try {
                            Logger.debug("unicom_order", TAG + " -> " + " queryUserInfo -> resp: " + paramCpInfoResp);
                            if (paramCpInfoResp.isFlag()) {
                                SpHelper.getInstance().putObject("user", paramCpInfoResp.getUser());
                                // The mobile is written to both SpHelper and PrefsUtil, so readers
                                // of either store see the new number.
                                SpHelper.getInstance().putString("mobile", paramCpInfoResp.getUser().getMobile());
                                PrefsUtil.putString("mobile", paramCpInfoResp.getUser().getMobile());

                                // A non-positive operator type keeps the previously stored value
                                // instead of overwriting it.
                                if (paramCpInfoResp.getUser().getOperator_type() > 0) {
                                    SpHelper.getInstance().putInt("operator_type", paramCpInfoResp.getUser().getOperator_type());
                                }

                                SpHelper.getInstance().putBoolean("is_vip", paramCpInfoResp.getUser().isVip_user());

                                // Both the unicom and the telecom confirm flags take the same
                                // show_confirm value.
                                SpHelper.getInstance().putBoolean("unicom_need_confirm", paramCpInfoResp.getUser().isShow_confirm());
                                SpHelper.getInstance().putBoolean("telecom_need_confirm", paramCpInfoResp.getUser().isShow_confirm());

                                EventBus2.getDefault().post(new DurationHolder(1));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable paramThrowable) {
                        // A failed query is only printed; it is not retried and nothing reaches
                        // the user.
                        paramThrowable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 订阅时无需处理
     */
    private static void ignoreDisposable(Disposable disposable) throws Exception {
    }

    private void finishActivity() {
        try {
            finish();
            // The fade transition is applied after finish so it replaces the default closing
            // animation.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
