/*
 * Shows a membership order page where the user enters a mobile number. The title, button text and
 * HTML notice come from a config string split on '|', with built-in text used when it is empty.
 * When the number is finished in the input view or the main button is pressed, the number is
 * checked, saved under "temp_mobile" and sent to a remote query. Its answer, handled on the main
 * thread, either opens WebPayDetailActivity and leaves this page or shows a toast. Opening and
 * closing are logged with the entry source, and keyboard changes scroll the form so its bottom
 * stays above the keyboard.
 */
package com.galmevio.client.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.galmevio.base.core.ui.view.MobileEditText;
import com.galmevio.client.access.model.req.QueryDetailMealEnterReq;
import com.galmevio.client.access.model.resp.QueryDetailMealEnterResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.ui.view.SplashSMSCodeView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.util2.ActivityUtils;
import app.util.KeyboardUtils;
import app.util2.StringUtils;

import bus.EventBus2;

import app.util2.DensityUtils;
import app.util2.SpHelper;
import util.Logger;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import util.WindowHelper;

import module.SoftKeyboardWatcher;

import org.simple.eventbus.EventBus;

import app.account.AppConfig2;

import analytics.AnalyticsTracker;

import html.HtmlTagHandler;

import ring2.RingHelper;

import event.HideAllEvent;

/**
 * Serves as its own keyboard listener and as the listener of the phone/SMS view; the close
 * button's clicks arrive through onClick, which initView registers.
 */
public class SplashOrderActivity extends BaseWithHeaderActivity implements SoftKeyboardWatcher.OnSoftKeyboardListener, SplashSMSCodeView.SmsCodeListener {
    private static final String TAG = SplashOrderActivity.class.getSimpleName();

    private SplashSMSCodeView smsCodeView;//智能开通填写手机view
    private ImageView closeButton;//订购页关闭按钮
    private ScrollView scrollView;
    private TextView titleView;//智能开通标题view
    private TextView agreementView;//智能开通协议view

    /**
     * Replaced by the intent extra "order_from" in initData; it picks the order scene in
     * requestWebPayDetail and goes into both page-show and page-close logs.
     */
    private int orderFrom = EnumOrderFrom.浮动入口.getCode();//订购页入口
    /**
     * Holds the subscription of the latest detail query so onDestroy can dispose it; each new
     * query overwrites it, so only the most recent one is disposed.
     */
    private Disposable detailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427460);
        init(savedInstanceState);
    }

    /**
     * Each call applies a default Configuration to the shared resources, so system settings such
     * as font scale are reset to defaults whenever this page reads resources.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//设置默认
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SpHelper.getInstance().putBoolean("has_shown_order_activity", true);// 设置已展示过订购页的标志
        SpHelper.getInstance().remove("data_charge_log_last");
        if (getIntent() != null)
            orderFrom = getIntent().getIntExtra("order_from", EnumOrderFrom.浮动入口.getCode());
        // Needs smsCodeView, which initView binds, so initView has to run before this method.
        smsCodeView.setOrderFrom(orderFrom);

        // Runs before loadOrderInfo so a logged-out state resets the operator type before any
        // order text is shown.
        ensureOperatorType();//判断是否登录，没有登录的话，登录类型重置为未登录
        loadOrderInfo();//显示订购信息

        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("order_page_show").buildProperties("order_from", orderFrom));// 打点 - 订购页显示
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        closeButton = (ImageView) findViewById(R.id.ivButton);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView = (TextView) findViewById(R.id.tv_title);
        agreementView = (TextView) findViewById(R.id.tvAgreement);
        smsCodeView = (SplashSMSCodeView) findViewById(R.id.smsCodeLoginView);

        closeButton.setOnClickListener(this);
        smsCodeView.setListener(this);

        // Keyboard show and hide events reach onKeyboardChanged through this registration.
        SoftKeyboardWatcher.register(this, this);// 注册键盘状态改变监听器
        // On API 28 and above the screen mode is switched off here and switched back on in
        // onDestroy, so the two calls must stay paired.
        if (Build.VERSION.SDK_INT >= 28)
            WindowHelper.setScreenMode(this, false);
        // Unregistered in onDestroy; without that the bus would keep a reference to this finished
        // page.
        EventBus2.getDefault().register(this);
    }

    /**
     * Called by the SMS view when a field is complete. For the mobile field it runs the same
     * check-save-query path as the main button, but only after the view reports it has
     * initialized. A finished SMS code field is only logged.
     */
    @Override
    public void inputComplete(View view) {
        if (smsCodeView != null) {
            final String mobile = smsCodeView.getPhoneNumber();
            switch (view.getId()) {
                case R.id.met_mobile:
                    Logger.log(MobileEditText.TAG, "inputComplete -> met_mobile -> hasInited: " + smsCodeView.hasInited());
                    if (smsCodeView.hasInited()) {
                        if (RingHelper.isValidMobile(getActivity(), mobile, smsCodeView.getPhoneNumberView())) {// 判断手机号是否合法
                            SpHelper.getInstance().putString("temp_mobile", mobile);
                            requestWebPayDetail(mobile);// 显示webpay详情
                        }
                    }
                    break;
                case R.id.met_sms_code:
                    Logger.log(TAG, "inputComplete -> met_sms_code");
                    break;
            }
        }
    }

    @Override
    public void onBtnClick(View view) {
        if (smsCodeView == null)
            return;
        switch (view.getId()) {
            case R.id.tv_button:
                final String mobile = smsCodeView.getPhoneNumber();
                // An invalid number stops here with a toast, so no stored value changes and no
                // request is sent.
                if (RingHelper.isValidMobile(getActivity(), mobile, smsCodeView.getPhoneNumberView())) {// 判断手机号是否合法
                    SpHelper.getInstance().putString("temp_mobile", mobile);
                    requestWebPayDetail(mobile);// 显示webpay详情
                } else {
                    ToastUtils.getInstance().show("请输入正确的手机号");
                }
                break;
            case R.id.tv_order_help:
                // Besides opening help, this clears the stored operator and web pay flags and
                // removes the one-key mobile and the stored order scene.
                smsCodeView.openOrderHelp();
                SpHelper.getInstance().putBoolean("has_opened_operator_vip_error", false);
                SpHelper.getInstance().putBoolean("need_show_webpay_rec", false);
                SpHelper.getInstance().putBoolean("has_shown_operatory_pay_page", false);
                SpHelper.getInstance().remove("onekey_mobile");
                SpHelper.getInstance().remove("webpay_order_scene");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivButton:
                // closeOrderPage logs the close and finishes; exitToMain then hides the keyboard,
                // and the exit transition is applied.
                closeOrderPage();
                exitToMain();// 返回首页
                overridePendingTransition(2130772035, 2130772036);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed by returning true, so the default back handling never runs;
            // the page logs the close and finishes without the custom transition.
            case KeyEvent.KEYCODE_BACK:
                closeOrderPage();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus2.getDefault().unregister(this);
        if (detailDisposable != null)
            detailDisposable.dispose();

        if (Build.VERSION.SDK_INT >= 28)
            WindowHelper.setScreenMode(this, true);
        // loadOrderInfo sets this flag only when it finishes without throwing, so the hide event
        // is posted only if the order text failed to load.
        if (!AppConfig2.getInstance().isOrderInfoShown())
            EventBus.getDefault().post(new HideAllEvent("hide_all"));

        // Reset so that the next instance of the page starts as not shown.
        AppConfig2.getInstance().setOrderInfoShown(false);
    }

    /**
     * 加载订购信息
     * 格式为 标题|按钮标题|协议
     */
    @SuppressWarnings("deprecation")
    public void loadOrderInfo() {
        try {
            final String orderInfoKey = "splash_order_info";// 订购页信息格式的key
            String orderInfoValue = AppConfig2.getInstance().getCustomConfig(orderInfoKey);// 读取订购页的信息
            Logger.log("splash_order", TAG + " -> orderInfo: " + orderInfoValue);
            // An empty config falls back to three fixed parts: a title, the button text and an
            // HTML tip list joined by '|'.
            if (StringUtils.isEmpty(orderInfoValue)) {
                final StringBuffer buffer = new StringBuffer();
                buffer.append("主题秀秀").append("|")
                        .append("立即抢购").append("|")
                        .append("温馨提示：<br />")
                        .append("1.无限制免费使用全部壁纸和其他功能。<br />")
                        .append("2.100% 纯净无广告。<br />")
                        .append("3.尊贵VIP标识。<br />")
                        .append("4.精美3D壁纸随心使用。");
                orderInfoValue = buffer.toString();
            }
            // The pipe sits in a character class because a bare '|' is regex alternation. The
            // fallback splits into exactly three parts: title, button text and notice. Parts after
            // the third are ignored.
            String[] orderInfoStrArr = orderInfoValue.split("[|]");
            // With fewer than three parts no view is updated, yet the shown flag below is still
            // set.
            if (orderInfoStrArr.length > 2) {
                if (titleView != null)
                    titleView.setText(Html.fromHtml(orderInfoStrArr[0], null, new HtmlTagHandler()));// 设置标题
                if (smsCodeView != null)
                    smsCodeView.setBtnName(orderInfoStrArr[1]);// 设置按钮文字
                if (agreementView != null) {
                    agreementView.setText(Html.fromHtml(orderInfoStrArr[2], null, new HtmlTagHandler()));// 设置协议
                    agreementView.setMovementMethod(LinkMovementMethod.getInstance());// 使协议中点击事件生效
                }
            }
            AppConfig2.getInstance().setOrderInfoShown(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭智能开通订购页
     */
    public void closeOrderPage() {
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("order_page_close").buildProperties("order_from", orderFrom));// 打点 - 订购页关闭
        finish();
    }

    /**
     * 未登录时重置运营商的类型
     */
    private void ensureOperatorType() {
        try {
            final User user = SpHelper.getInstance().getObject("user", User.class);
            // No stored user counts as logged out, and the operator type is reset to 0; read
            // errors are printed and ignored.
            if (user == null) {// 未登录
                SpHelper.getInstance().putInt("operator_type", 0);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 请求webpay详情
     * @param mobile
     */
    private void requestWebPayDetail(final String mobile) {
        Logger.log("splash_order", "handleWebpay");
        // Defaults to the member-center scene. Only the floating entry source maps to the floating
        // order scene; for example, a missing "order_from" extra keeps the floating default and so
        // gets the floating scene.
        int orderScene = EnumWebPayOrderScene.会员中心.getCode();
        if (orderFrom == EnumOrderFrom.浮动入口.getCode())
            orderScene = EnumWebPayOrderScene.浮动订购入口.getCode();
        final QueryDetailMealEnterReq req = new QueryDetailMealEnterReq(mobile, orderScene);
        Logger.log("splash_order", "queryDetailMealEnter -> req: " + StringUtils.toJson(req));
        // orderScene is reassigned above, so an extra final copy is needed for the anonymous
        // observer to capture it.
        int finalWebpayOrderScene = orderScene;
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // the toast and the activity start happen on the UI thread.
        RingServiceManager.getInstance().getService(RingService.class).queryDetailMealEnter(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(SplashOrderActivity::handleSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryDetailMealEnterResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        detailDisposable = d;
                    }

                    @Override
                    public void onNext(QueryDetailMealEnterResp resp) {
                        try {
                            Logger.log("splash_order", TAG + " -> showWebPayDetailPage -> resp: " + resp.toString());
                            // Both the success flag and show_detail_meal_enter must be true to
                            // open the detail page; any other response shows an unsupported-number
                            // toast.
                            if (resp.isFlag() && resp.isShow_detail_meal_enter()) {// 显示webpay详情页
                                final Intent intent = new Intent(SplashOrderActivity.this, WebPayDetailActivity.class);
                                intent.putExtra("order_from", orderFrom);
                                intent.putExtra("webpay_order_scene", finalWebpayOrderScene);
                                intent.putExtra("mobile", mobile);
                                startActivity(intent);
                                overridePendingTransition(2130772035, 2130772036);
                                // Leaves this page once the detail page is started, so the user
                                // does not come back to the order form.
                                exitToMain();
                            } else {
                                ToastUtils.getInstance().show("该手机号暂不支持开通会员，请换个手机号试试");
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures print the error and show a retry toast; the
                        // page stays open.
                        e.printStackTrace();
                        ToastUtils.getInstance().show("请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void handleSubscribe(Disposable disposable) throws Exception {

    }

    @Override
    public void onKeyboardChanged(boolean visible, int height) {
        try {
            // The overlap is the form's bottom plus the keyboard height minus the screen height.
            // For example, a bottom of 1500, a keyboard of 800 and a screen of 2000 give 300, so
            // after the delay the page scrolls to 315, which leaves a 15 px margin.
            int windowHeight = DensityUtils.getScreenHeight();
            if (visible) {
                // The scroll waits 100 ms, or 500 ms on Samsung devices, before it runs.
                int delayMillis = 100;
                if (Build.BRAND.equalsIgnoreCase("samsung")) {
                    delayMillis = 500;
                }
                if ((smsCodeView.getBottom() + height - windowHeight) > 0) {// 键盘弹出时需要上移
                    int scrollYPos = smsCodeView.getBottom() + height - windowHeight + 15;// 需要上移的高度
                    ThreadUtils.postDelayed(() -> scrollToPosition(scrollYPos), delayMillis);
                }
            } else {
                // A hidden keyboard always returns the page to the top.
                scrollView.scrollTo(0, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void scrollToPosition(int scrollYPos) {
        scrollView.scrollTo(0, scrollYPos);
    }

    /**
     * 退出到我们的主界面
     */
    public void exitToMain() {
        try {
            // Does nothing once ActivityUtils reports this activity finished; any error is printed
            // and ignored.
            if (!ActivityUtils.isActivityFinished(SplashOrderActivity.this)) {
                KeyboardUtils.hideKeyboard(GlobalApp.getContext(), SplashOrderActivity.this);// 隐藏软键盘
                finish();
                overridePendingTransition(2130772035, 2130772036);// 复原页面转场动画
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
