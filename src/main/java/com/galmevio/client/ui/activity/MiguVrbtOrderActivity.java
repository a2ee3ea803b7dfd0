/*
 * Runs an order screen for the mobile number passed in the intent. The user requests a
 * verification code and enters it. After the server accepts it, the user picks caller and callee
 * options and a pay type, and MiguVrbtManager creates the order. onClick sends taps to
 * requestVerifyCode and verifyCode, whose manager callbacks feed onCodeSentResult and
 * onOrderCheckResult, which open the agreement or pay-type dialogs. Page texts come from a
 * '|'-separated config value. The screen registers on EventBus2 in initView for pay results and
 * close requests, and onDestroy undoes the AppConfig2 state set in initData.
 */
package com.galmevio.client.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.theme.xiu.widget.CommonDialog;
import com.beizi.ad.R;
import com.galmevio.base.core.ui.view.MobileEditText;
import com.galmevio.client.domain.entity.SubVideoInfo;
import com.galmevio.client.domain.enums.EnumMiguVrbtSetTye;
import com.galmevio.client.domain.mobile.SelectMiguPayTypeDialog;
import com.galmevio.client.domain.mobile.MiguVrbtManager;

import app.event.CloseWebPayEvent;
import app.event.MiguWechatPayResultEvent;

import app.util2.ActivityUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import bus.EventBus2;

import util.Logger;

import org.simple.eventbus.Subscriber;

import app.account.AppConfig2;

import app.order.js.VideoRingSuccessDialog;

import html.HtmlTagHandler;

public class MiguVrbtOrderActivity extends BaseWithHeaderActivity {
    private TextView noticeView, rulesView, verifyView, mobileView, agreementView;
    private TextView titleView;
    private ImageView backImageView;
    private MobileEditText codeEdit;
    private Button sendCodeButton;
    private LinearLayout protocolLayout, protocolRow;
    private CheckBox protocolCheckBox, callerCheckBox, calleeCheckBox;
    private TextView callerLabel, calleeLabel;
    private TextView priceView, dateView, timeView, footerView;

    /**
     * Read from the "mobile" intent extra in initData and used for sending, validating and
     * ordering; it stays null if the extra is absent.
     */
    private String mobile;
    /**
     * True only after the latest send reported a positive result; verifyCode refuses to run until
     * then, and a later failed send sets it back to false.
     */
    private boolean codeSent;
    /**
     * Last agreement dialog built by checkAgreementAndSelectPayType, kept so it can be dismissed
     * before the pay-type dialog opens.
     */
    private CommonDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migu_vrbt_order);
        initialize(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Tapping a label or the clause row toggles its checkbox, so the text works as part of the
        // checkbox's tap area.
        switch (v.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.id_caller_label:
                if (callerCheckBox != null)
                    callerCheckBox.setChecked(!callerCheckBox.isChecked());
                break;
            case R.id.id_callee_label:
                if (calleeCheckBox != null)
                    calleeCheckBox.setChecked(!calleeCheckBox.isChecked());
                break;
            case R.id.id_get_code:
                requestVerifyCode();
                break;
            case R.id.id_clause_row:
                if (protocolCheckBox != null)
                    protocolCheckBox.setChecked(!protocolCheckBox.isChecked());
                break;
            case R.id.id_verify:
                verifyCode();
                break;
        }
    }

    /**
     * Needs a successful send and a non-blank code, otherwise it toasts, shakes the field and
     * returns; the manager's integer result goes to onOrderCheckResult. Nothing happens while
     * codeEdit is unbound.
     */
    private void verifyCode() {
        try {
            if (codeEdit != null) {
                if(!codeSent){
                    ToastUtils.showAlertText("请先获取验证码");
                    return;
                }
                String code = codeEdit.getEditText();
                if (StringUtils.isBlank(code)) {
                    ActivityUtils.shakeView(this, codeEdit);
                    ToastUtils.showAlertText("请输入验证码");
                    return;
                }
                MiguVrbtManager manager = new MiguVrbtManager(this);
                manager.validateVerifyCode(mobile, code, integer ->
                        onOrderCheckResult(integer));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Runs once the code was accepted. With at least one call box checked, the protocol box must
     * also be checked, then the set type is derived and the pay-type dialog opens. With neither
     * checked, an agreement dialog is shown instead.
     */
    private void checkAgreementAndSelectPayType() {
        try {
            if (callerCheckBox.isChecked() || calleeCheckBox.isChecked()) {
                if (protocolLayout != null && protocolCheckBox != null) {
                    if (!protocolCheckBox.isChecked()) {
                        ActivityUtils.shakeView(this, protocolLayout);
                        ToastUtils.showAlertText("请先同意并勾选协议");
                        return;
                    }
                }
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                // Both boxes checked keeps 主被叫, only callee gives 被叫, only caller gives 主叫; e.g.
                // caller unchecked and callee checked matches the first branch and yields 被叫.
                int type = EnumMiguVrbtSetTye.主被叫.getValue();
                if (!callerCheckBox.isChecked() && calleeCheckBox.isChecked()) {
                    type = EnumMiguVrbtSetTye.被叫.getValue();
                } else if (callerCheckBox.isChecked() && !calleeCheckBox.isChecked()) {
                    type = EnumMiguVrbtSetTye.主叫.getValue();
                }
                // Effectively final copy so the lambda can capture the type chosen above.
                int selectedType = type;
                SelectMiguPayTypeDialog dialog = new SelectMiguPayTypeDialog(getActivity(),
                        payType -> placeOrder(selectedType, payType));
                dialog.show();
            } else {
                // Agreeing checks all three boxes and calls verifyCode again, so the code is
                // validated a second time and the next pass, with both call boxes checked, reaches
                // the pay-type dialog.
                confirmDialog = new CommonDialog(getActivity(), "温馨提示", "点击同意，视为您已阅读并同意《业务说明》，该订阅内容将同时设置为当前在播视频彩铃（含他人看和自己看）。"
                        , "拒绝", "同意", new CommonDialog.ResultCallback<String>() {
                    @Override
                    public void sure(String str) {
                        try {
                            MiguVrbtOrderActivity.this.callerCheckBox.setChecked(true);
                            MiguVrbtOrderActivity.this.calleeCheckBox.setChecked(true);
                            MiguVrbtOrderActivity.this.protocolCheckBox.setChecked(true);
                            verifyCode();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                confirmDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The countdown on the send button starts before the result arrives, so it runs even when the
     * send later fails.
     */
    private void requestVerifyCode() {
        if (sendCodeButton != null)
            ActivityUtils.startCountDown(sendCodeButton, sendCodeButton, R.drawable.theme_button1_bg, R.drawable.theme_button1_bg_unable);
        MiguVrbtManager manager = new MiguVrbtManager(this);
        manager.sendVerifyCode(mobile, integer -> onCodeSentResult(integer));
    }

    /**
     * A positive result means the code was accepted; zero or a negative value shows the code-error
     * string.
     */
    private void onOrderCheckResult(Integer integer) {
        if (integer > 0) {
            checkAgreementAndSelectPayType();
        } else {
            ToastUtils.showAlertText(getString(R.string.migu_code_error));
        }
    }

    /**
     * Builds the manager with the sub-video stored in AppConfig2, which onDestroy clears, and
     * orders with the chosen pay type and set type.
     */
    private void placeOrder(int oprType,int pay_type) {
        SubVideoInfo videoInfo = AppConfig2.getInstance().getSubVideo();
        MiguVrbtManager manager = new MiguVrbtManager(this, videoInfo);
        manager.createMiguOrder2(mobile, pay_type, oprType);
    }

    /**
     * Records whether the send succeeded and focuses the code field in either case so the user can
     * type right away.
     */
    private void onCodeSentResult(Integer integer) {
        codeSent = integer > 0;
        if (codeSent) {
            ToastUtils.showAlertText(getString(R.string.migu_code_sent));
        } else {
            ToastUtils.showAlertText(getString(R.string.migu_code_not_send));
        }
        if (codeEdit != null) {
            codeEdit.requestFocus();
            codeEdit.setCursorVisible(true);
        }
    }

    /**
     * Expects at least six '|'-separated parts: 0 notice, 1 rules, 2 verify text, 3 agreement with
     * clickable links, 4 price, 5 date, then optional 6 time and 7 footer. With "a|b|c|d|e|f" the
     * first six views are filled and time and footer are left untouched. A null config value makes
     * split throw, which the catch absorbs.
     */
    public void loadOrderInfo() {
        try {
            String info = AppConfig2.getInstance().getCustomConfig("migu_tripartite_order_info");
            Logger.debug("migu_vrbt_order_info", info);
            // the config holds '|'-separated HTML snippets, one per text view
            String[] items = info.split("\\|");
            // With fewer than six parts no view changes, since items[5] is read below without its
            // own length check.
            if (items.length > 5) {
                if (noticeView != null)
                    noticeView.setText(Html.fromHtml(items[0], null, new HtmlTagHandler()));
                if (rulesView != null)
                    rulesView.setText(Html.fromHtml(items[1], null, new HtmlTagHandler()));
                // This part is rendered without the custom tag handler, unlike the others.
                if (verifyView != null)
                    verifyView.setText(Html.fromHtml(items[2]));

                if (agreementView != null) {
                    agreementView.setText(Html.fromHtml(items[3], null, new HtmlTagHandler()));
                    agreementView.setMovementMethod(LinkMovementMethod.getInstance());
                    ActivityUtils.removeLinkUnderline(agreementView);
                }

                // A blank price part skips price, date and time together, while the footer is
                // still applied.
                if (StringUtils.isNotBlank(items[4])) {
                    if (priceView != null)
                        priceView.setText(Html.fromHtml(items[4], null, new HtmlTagHandler()));
                    if (dateView != null)
                        dateView.setText(Html.fromHtml(items[5], null, new HtmlTagHandler()));
                    if (timeView != null && items.length > 6)
                        timeView.setText(Html.fromHtml(items[6], null, new HtmlTagHandler()));
                }

                if (footerView != null && items.length > 7) {
                    footerView.setText(Html.fromHtml(items[7], null, new HtmlTagHandler()));
                    footerView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Resets the configuration to defaults on every call, so values such as font scale return to
     * their defaults and the layout does not follow the system font size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mobileView is used without a null check, so initView must have bound it before this
        // runs.
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
            mobileView.setText(mobile);
        }
        // Shared flag set while this screen is open and reset in onDestroy.
        AppConfig2.getInstance().setChecked(true);
        loadOrderInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with unregister in onDestroy; without it the @Subscriber methods below receive no
        // events.
        EventBus2.getInstance().register(this);

        backImageView = findViewById(R.id.iv_back);
        noticeView = findViewById(R.id.id_notice);
        rulesView = findViewById(R.id.id_vrbt_rule);
        titleView = findViewById(R.id.tv_title);
        callerCheckBox = findViewById(R.id.id_caller_check);
        calleeCheckBox = findViewById(R.id.id_calee_check);
        callerLabel = findViewById(R.id.id_caller_label);
        calleeLabel = findViewById(R.id.id_callee_label);
        mobileView = findViewById(R.id.id_mobile);
        codeEdit = findViewById(R.id.id_verify_code);
        sendCodeButton = findViewById(R.id.id_get_code);
        verifyView = findViewById(R.id.id_verify);
        protocolLayout = findViewById(R.id.id_protocol);
        protocolRow = findViewById(R.id.id_clause_row);
        protocolCheckBox = findViewById(R.id.id_check_protocol);
        agreementView = findViewById(R.id.id_agreement);

        priceView = findViewById(R.id.id_service_fee);
        dateView = findViewById(R.id.id_service_fee2);
        timeView = findViewById(R.id.id_service_fee3);
        footerView = findViewById(R.id.id_clause);

        // Listeners go only to the labels, clause row, back icon, verify text and send button; the
        // checkboxes toggle by their own tap handling.
        callerLabel.setOnClickListener(this);
        calleeLabel.setOnClickListener(this);
        protocolRow.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        verifyView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the sub-video read by placeOrder and the success dialog, and the flag set in
        // initData, so neither outlives this screen.
        AppConfig2.getInstance().setSubVideo(null);
        AppConfig2.getInstance().setChecked(false);
        EventBus2.getInstance().unregister(this);
    }

    /**
     * Any close-pay event finishes the screen unless it is already finishing.
     */
    @Subscriber
    public void onEventMainThread(CloseWebPayEvent event) {
        try {
            if (event != null && !isFinishing()) {
                closeActivity();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The isActivityClosed guard makes repeated calls from the back icon and events finish and
     * apply the fade transition at most once.
     */
    public void closeActivity() {
        try {
            if (!ActivityUtils.isActivityClosed(this)) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Result code 0 shows the success dialog for the stored sub-video, -1 shows a failure toast,
     * and every other code is treated as cancelled.
     */
    @Subscriber
    public void onEventMainThread(MiguWechatPayResultEvent event) {
        if (event != null) {
            try {
                if (event.getCode() == 0) {
                    SubVideoInfo videoInfo = AppConfig2.getInstance().getSubVideo();
                    VideoRingSuccessDialog dialog = new VideoRingSuccessDialog(MiguVrbtOrderActivity.this,
                            videoInfo, false
                    );
                    dialog.showDialog();
                } else if (event.getCode() == -1) {
                    ToastUtils.showAlertText("抱歉，支付失败，请确认操作是否有误！");
                } else {
                    ToastUtils.showAlertText("支付已取消！");
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
