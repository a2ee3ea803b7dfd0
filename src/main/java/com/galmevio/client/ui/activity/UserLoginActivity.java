/*
 * Runs a sign-in screen that takes a mobile number and an SMS code. The widgets that initView
 * binds are used by initData, which prefills the number from stored preferences or a saved user
 * and wires the listeners. The send-code button calls sendSmsCode, and the login button or the
 * keyboard Go action calls login2; each runs its network call through BackgroundTask and handles
 * the reply in onSuccess or onError. A successful login stores the user, refreshes remote state
 * and leaves through finishWithResult, which is also the exit for back, the close icon and onKey,
 * and which fires the static login callback if one is registered.
 */
package com.galmevio.client.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ResultCallback;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.webview.WebViewActivity;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.access.model.resp.LoginRingResp;
import com.galmevio.client.access.model.resp.SendSmsRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.galmevio.client.domain.enums.EnumRingOperateType;

import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.StringUtils;
import app.util2.ActivityUtils;

import app.util2.DeviceInfo;
import app.util2.SpHelper;
import app.util2.UrlUtils;

import ad.RemoteApi;

import app.order.UserStore;
import app.order.UserStateSync;

import app.account.AppConfig2;

import util.task.BackgroundTask;

import ring2.RingHelper;

import com.android.theme.xiu.widget.LoadingDialog;
import tracker.ActionTracker;
import api.ApiFactory;
import api.WebPayApi;

/**
 * Acts as its own listener: the editor-action listener for the code field, the click listener for
 * the agreement links and checkbox area, and a dialog key listener through onKey.
 */
public class UserLoginActivity extends RingBaseActivity implements TextView.OnEditorActionListener, DialogInterface.OnKeyListener, View.OnClickListener {

    private EditText mobileEdit;
    private EditText codeEdit;
    private Button loginButton;
    private Button sendCodeButton;
    private LoadingDialog progressDialog;
    private User user;
    private ImageView closeImage;
    private ImageView logoImage;
    private ImageView clearMobileImage;
    private LinearLayout rootLayout;
    private LinearLayout agreementTipLayout;
    private LinearLayout agreementCheckLayout;
    private TextView agreementCheckLabel;
    private TextView userAgreementText;
    private TextView privacyPolicyText;
    private CheckBox agreementCheckBox;

    /**
     * Static, so it is set through setLoginCallback before the screen opens and is shared by every
     * instance; finishWithResult reads it and onDestroy clears it.
     */
    private static ResultCallback<Integer, RingItem> loginCallback;

    private WebPayApi loginService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login2);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because the callback is cleared here, a caller that wants to be notified again has to
        // register it again before the next launch.
        this.loginCallback = null;
    }

    // Resets the configuration to defaults so system settings such as font scale do not affect this screen.
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A stored user, if present, is applied after the stored "mobile" string below, so its
        // number replaces that prefill in the field.
        this.user = SpHelper.getInstance().getObject("user", User.class);
        this.loginService = ApiFactory.create(this);
        // formatPhone is applied before display; when the result is blank the clear icon stays
        // hidden.
        String mobile = StringUtils.formatPhone(SpHelper.getInstance().getString("mobile"));
        if (StringUtils.isNotBlank(mobile)) {
            mobileEdit.setText(mobile);
            ActivityUtils.setCursorPosition(mobileEdit, mobileEdit.getText().length());
            clearMobileImage.setVisibility(View.VISIBLE);
        } else {
            clearMobileImage.setVisibility(View.GONE);
        }
        if (user != null) {
            mobileEdit.setText(StringUtils.formatPhone(user.getMobile()));
            // The clear icon is recomputed here because the user's number may be empty even when
            // the stored "mobile" string was not.
            clearMobileImage.setVisibility(mobileEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counted here is the field's raw text, so any separator characters in
                // the text count toward the threshold below.
                int len = s.toString().length();
                clearMobileImage.setVisibility(len > 0 ? View.VISIBLE : View.GONE);

                // Highlight the send-code button once a full-length mobile number is entered
                int term = UserLoginActivity.this.getResources().getColor(R.color.gray_lite);
                // For example, 10 characters leave the send-code text gray_lite, and the eleventh
                // switches it to light_blue; deleting back below 11 reverts it on the next change.
                if (len >= 11) {
                    term = UserLoginActivity.this.getResources().getColor(R.color.light_blue);
                }
                sendCodeButton.setTextColor(term);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mobileEdit.setOnClickListener(this::showMobileCursor);
        clearMobileImage.setOnClickListener(this::clearMobile);

        // The code field's keyboard action is routed to onEditorAction, which turns Go into a
        // login-button click.
        codeEdit.setOnEditorActionListener(this);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        codeEdit.setOnClickListener(this::showCodeCursor);
        agreementCheckLabel.setOnClickListener(this);
        userAgreementText.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        agreementCheckLayout.setOnClickListener(this);

        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        closeImage.setOnClickListener(this::onCloseClick);
        loginButton.setOnClickListener(this::onLoginClick);

        // The keyboard opens on the mobile field first; the tracker flag set here is reset in
        // finishWithResult.
        KeyboardUtils.showKeyboardAsync(mobileEdit);
        ActionTracker.loginPageShowing = true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rootLayout = findViewById(R.id.rootLayout);
        mobileEdit = findViewById(R.id.mobileEdit);
        codeEdit = findViewById(R.id.codeEdit);
        sendCodeButton = findViewById(R.id.sendCodeButton);
        closeImage = findViewById(R.id.closeImage);
        loginButton = findViewById(R.id.loginButton);
        logoImage = findViewById(R.id.logoImage);
        clearMobileImage = findViewById(R.id.clearMobileImage);
        agreementTipLayout = findViewById(R.id.agreementTipLayout);
        agreementCheckLayout = findViewById(R.id.agreementCheckLayout);
        agreementCheckLabel = findViewById(R.id.agreementCheckLabel);
        userAgreementText = findViewById(R.id.userAgreementText);
        privacyPolicyText = findViewById(R.id.privacyPolicyText);
        agreementCheckLabel = findViewById(R.id.agreementCheckLabel);
        agreementCheckBox = findViewById(R.id.agreementCheckBox);
        // INVISIBLE keeps the logo's layout space, so the rest of the form does not shift.
        logoImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finishWithResult so that the callback, the tracker flag and the
        // exit animation match the close icon.
        finishWithResult();
    }

    private void showMobileCursor(View v) {
        this.mobileEdit.setCursorVisible(true);
    }

    private void clearMobile(View v) {
        this.mobileEdit.setText("");
    }

    private void showCodeCursor(View v) {
        this.codeEdit.setCursorVisible(true);
    }

    private void onSendCodeClick(View v) {
        // Whitespace is stripped first, so a number shown with separators is validated and sent as
        // digits only.
        String mobile = StringUtils.removeWhitespace(mobileEdit.getText().toString());
        boolean flag = RingHelper.isValidMobile(this, mobile, this.mobileEdit);
        if (flag) {
            // Colors change and the request goes out only after the number passes validation.
            ActivityUtils.setButtonColors(sendCodeButton, sendCodeButton, 2131034237, 2131034419);
            // The request is sent with an empty authCode.
            sendSmsCode(mobile, "");
            // The code field is made focusable before requestFocus, so focus and the keyboard move
            // there for the received code.
            this.codeEdit.setFocusable(true);
            this.codeEdit.setFocusableInTouchMode(true);
            this.codeEdit.requestFocus();
            KeyboardUtils.showKeyboardAsync(this.codeEdit);
        }
    }

    private void onCloseClick(View v) {
        // Both fields are hidden from the input method before finishing, since either may hold
        // focus.
        KeyboardUtils.hideInputMethod(this.mobileEdit);
        KeyboardUtils.hideInputMethod(this.codeEdit);
        this.finishWithResult();
    }

    /**
     * Every exit path ends here, including a successful login, and the callback gets the same
     * operate-type code in each case.
     */
    private void finishWithResult() {
        if (loginCallback != null) {
            loginCallback.onCallBack(EnumRingOperateType.收藏.getCode());
        }
        ActionTracker.loginPageShowing = false;
        this.finish();
        // The custom transition is set right after finish so that it applies to this screen's
        // exit.
        this.overridePendingTransition(R.anim.fade_in2, R.anim.push_down_out2);
    }

    private void onLoginClick(View v) {
        // Nothing is validated or sent until the agreement box is checked; otherwise the tip area
        // is highlighted and a toast is shown.
        if (!this.agreementCheckBox.isChecked()) {
            ActivityUtils.highlightView(this, agreementTipLayout);
            ToastUtils.showAlertText("请先同意并勾选协议");
            return;
        }
        String code = codeEdit.getText().toString();
        String mobile = StringUtils.removeWhitespace(mobileEdit.getText().toString());
        boolean flag = RingHelper.isValidMobile(this, mobile, this.mobileEdit);
        // isValidCode sits on the left of &&, so the code is checked even when the mobile check
        // has already failed, and both fields get their validation handling.
        flag = RingHelper.isValidCode(this, code, this.codeEdit) && flag;
        if (flag) {
            this.login2(mobile, code);
        }
    }

    /**
     * Only the first back press (repeat count 0) dismisses the dialog. Returning false lets the
     * dialog's own key handling continue.
     */
    private boolean onProgressDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissProgressDialog();
        }
        return false;
    }

    private void dismissProgressDialog() {
        try {
            // Each step is skipped when the activity is finishing or destroyed, the dialog was
            // never created, or it is already hidden; any throwable is printed and swallowed.
            if (ActivityUtils.isFinishingOrDestroyed(this)) {
                return;
            }
            if (this.progressDialog == null) {
                return;
            }
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void resetUserState() {
        try {
            // The configuration is reloaded with the application context, and failures are
            // swallowed so that a completed login is not interrupted.
            new UserStateSync(GlobalApp.getInstance()).loadConfig(false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void setLoginCallback(ResultCallback<Integer, RingItem> callback) {
        loginCallback = callback;
    }

    private void showProgressDialog() {
        try {
            if (ActivityUtils.isFinishingOrDestroyed(this)) {
                return;
            }
            // A new dialog is always built. A dialog that is still showing is dismissed first, so
            // at most one is on screen.
            if (this.progressDialog == null) {
                this.progressDialog = new LoadingDialog(this, null, true);
            } else {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                this.progressDialog = new LoadingDialog(this, null, true);
            }
            this.progressDialog.show();
            // The key listener is attached to each new dialog, because the previous dialog's
            // listener does not carry over.
            this.progressDialog.setOnKeyListener((d, keyCode, event) -> this.onProgressDialogKey(d, keyCode, event));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Going through performClick means the Go key passes the same agreement and validation
            // checks as a tap. Returning false leaves the event unconsumed.
            this.loginButton.performClick();
        }
        return false;
    }

    /**
     * The progress dialog appears before the task starts and is hidden in both onSuccess and
     * onError. The task's result field carries the response from the background call to onSuccess.
     */
    public void login2(final String mobile, final String authCode) {
        this.showProgressDialog();
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            LoginRingResp result = null;

            @Override
            public void doInBackground() {
                result = loginService.login(mobile, authCode);
            }

            @Override
            public void onSuccess() {
                hideProgress(UserLoginActivity.this);
                // A null response and a response whose flag is false both produce the
                // network-unavailable toast, and the screen stays open.
                if (result == null || !result.isFlag()) {
                    ToastUtils.showAlert(R.string.network_unavailable);
                    return;
                }
                user = result.getUser();
                UserStore.saveUser(user);

                // The saved user's compliance-province value feeds the sticky setting before the
                // screen closes.
                AppConfig2.getInstance().setSticky(user.isOperator_compliance_province());

                // The screen finishes, and the callback fires, before the user-state reload and
                // the remote refresh are started.
                finishLogin(UserLoginActivity.this);
                resetUserState();
                RemoteApi api = new RemoteApi();
                api.refreshUserInfo(user, true);

                KeyboardUtils.hideInputMethod(getMobileEdit(UserLoginActivity.this));
                KeyboardUtils.hideInputMethod(getCodeEdit(UserLoginActivity.this));
            }

            @Override
            public void onError(final Exception e) {
                hideProgress(UserLoginActivity.this);
                ToastUtils.showAlert(R.string.network_unavailable);
            }
        });
    }

    /**
     * The method returns false in every case; the outcome is reported only by toasts and stored
     * preferences once the task completes.
     */
    public boolean sendSmsCode(final String mobile, final String authCode) {
        // The start time is taken before the request is queued and is handed to requestRingUrl,
        // whose callback writes the string it delivers into the code field.
        long startTime = System.currentTimeMillis();
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            SendSmsRingResp result = null;

            @Override
            public void doInBackground() {
                result = loginService.requestSmsCode(mobile, authCode);
            }

            @Override
            public void onSuccess() {
                if (result.isFlag()) {
                    RingHelper.requestRingUrl(UserLoginActivity.this, startTime, url -> fillCode(url));
                    // The operator type is stored only when it is positive. A confirm flag is then
                    // stored under the key that matches that operator, and other types store no
                    // flag.
                    if (result.getOperator_type() > 0) {
                        SpHelper.getInstance().putInt("operator_type", result.getOperator_type());
                        if (result.getOperator_type() == EnumOperatorType.联通.getCode()) {
                            SpHelper.getInstance().putBoolean("unicom_need_confirm", result.getShow_confirm());
                        }
                        if (result.getOperator_type() == EnumOperatorType.电信.getCode()) {
                            SpHelper.getInstance().putBoolean("telecom_need_confirm", result.getShow_confirm());
                        }
                    }
                    ToastUtils.showAlert(R.string.sms_success);
                } else {
                    // When the flag is false, the server's message is shown as it is.
                    ToastUtils.showAlertText(result.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                // Exceptions from the background call show the generic SMS-failure toast.
                ToastUtils.showAlert(R.string.sms_failure);
            }

            private void fillCode(String url) {
                codeEdit.setText(url);
            }
        });
        return false;
    }

    /**
     * These static helpers forward to the instance, so the task callbacks above reach the dialog,
     * the finish path and the fields through them.
     */
    private static void hideProgress(final UserLoginActivity activity) {
        activity.dismissProgressDialog();
    }

    private static void finishLogin(final UserLoginActivity activity) {
        activity.finishWithResult();
    }

    private static EditText getMobileEdit(final UserLoginActivity activity) {
        return activity.mobileEdit;
    }

    private static EditText getCodeEdit(final UserLoginActivity activity) {
        return activity.codeEdit;
    }

    @Override
    public void onClick(View v) {
        // The two link views open WebViewActivity with a title and a URL. Both URLs share the
        // base, pass the channel app id as api_key and end with is_new=true; they differ only in
        // path.
        switch (v.getId()) {
            case R.id.userAgreementText:
                Intent intent2 = new Intent(UserLoginActivity.this, WebViewActivity.class);
                intent2.putExtra("data_title", getResources().getString(R.string.user_agreement));
                // The host comes from UrlUtils.getBaseUrl. The channel app id goes in as api_key.
                intent2.putExtra("data_url",
                        UrlUtils.getBaseUrl("http://api.ringapp.example:9001") + "/client/h5/user_agreement?api_key=" + DeviceInfo.getInstance().getChannelAppId() + "&is_new=true");
                startActivity(intent2);
                break;
            case R.id.privacyPolicyText:
                Intent intent3 = new Intent(UserLoginActivity.this, WebViewActivity.class);
                intent3.putExtra("data_title", getResources().getString(R.string.privacy_policy));
                intent3.putExtra("data_url",
                        UrlUtils.getBaseUrl("http://api.ringapp.example:9001") + "/client/h5/privacy?api_key=" + DeviceInfo.getInstance().getChannelAppId() + "&is_new=true");
                startActivity(intent3);
                break;
            case R.id.agreementCheckLabel:
            // The label and the surrounding layout both toggle the checkbox, so a tap anywhere in
            // that row flips it.
            case R.id.agreementCheckLayout:
                agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of the first back press finishes the screen, which avoids a second
        // finish from key-down or repeats; returning false leaves the event unconsumed.
        if (event.getAction() == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishWithResult();
        }
        return false;
    }
}
