/*
 * Shows a bottom-anchored login dialog where the user enters a mobile number, requests an SMS
 * verification code and signs in once the agreement checkbox is ticked. initView fills the number
 * from saved preferences and wires the text watchers. Clicks are routed through onViewClicked to
 * requestVerifyCode, which leads to sendVerifyCode, or to submitLogin, which leads to login. Both
 * network calls run in BackgroundTask callbacks that report through toasts. A successful login
 * saves the returned user, posts a DurationHolder event, reloads user state, fires the result
 * callback with -1 and closes the dialog. The loadingDialog field is shared by showLoading,
 * dismissLoading and the back-key handler.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.webview.WebViewActivity;
import com.android.theme.xiu.widget.BaseDialog;
import com.galmevio.client.access.model.resp.LoginRingResp;
import com.galmevio.client.access.model.resp.SendSmsRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOperatorType;

import app.event.DurationHolder;

import app.util2.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.util2.UrlUtils;
import app.util2.SpHelper;

import app.order.UserStateSync;
import app.order.UserStore;

import bus.EventBus2;

import api.WebPayApi;

import api.ApiFactory;

import ring2.RingHelper;

import util.task.BackgroundTask;

import callback.ResultCallback;

import com.android.theme.xiu.widget.LoadingDialog;

import util.ScreenUtils;

public class UserLoginDialog extends BaseDialog implements TextView.OnEditorActionListener {
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.btn_get_vcode)
    Button btn_get_vcode;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.btn_cancel)
    ImageView btn_cancel;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Read from preferences in initView and replaced by the server's user after a successful
     * login.
     */
    private User user;
    /**
     * Created in initView, so sendVerifyCode and login depend on initView having run first.
     */
    private WebPayApi userService;
    /**
     * At most one loading dialog is kept here; showLoading replaces any that is still showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * May be null; login checks for that before calling it.
     */
    private ResultCallback<Integer, RingItem> callback;

    @BindView(R.id.ll_privacy_policy)
    LinearLayout ll_privacy_policy;
    @BindView(R.id.cb_privacy_policy)
    CheckBox cb_privacy_policy;

    public UserLoginDialog(@NonNull Activity context, ResultCallback<Integer, RingItem> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return 2131427577;
    }

    /**
     * Every step is wrapped in one catch, so a failure part way through leaves the views that come
     * after it unconfigured.
     */
    @Override
    protected void initView() {
        try {
            user = SpHelper.getInstance().getObject("user", User.class);
            userService = ApiFactory.create(GlobalApp.getInstance());
            // The saved number is formatted before display, so the field can hold spacing that the
            // submit paths strip out again with removeWhitespace.
            String mobile = StringUtils.formatPhone(SpHelper.getInstance().getString("mobile"));
            if (StringUtils.isNotBlank(mobile)) {
                et_mobile.setText(mobile);
                ActivityUtils.moveCursorToEnd(et_mobile, et_mobile.getText().length());
                iv_clear.setVisibility(View.VISIBLE);
            } else {
                iv_clear.setVisibility(View.GONE);
            }
            // When a saved user exists, their number replaces the one just taken from the "mobile"
            // preference.
            if (user != null) {
                et_mobile.setText(StringUtils.formatPhone(user.getMobile()));
            }
            // The watcher is attached after the initial text is set, so prefilling does not
            // trigger it.
            et_mobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The length counts the raw field text, including any spacing added by
                    // formatPhone.
                    int len = s.toString().length();
                    if (len > 0) {
                        iv_clear.setVisibility(View.VISIBLE);
                    } else {
                        iv_clear.setVisibility(View.GONE);
                    }

                    int sendCodeTextColor = activity.getResources().getColor(2131034237);
                    // a complete 11-digit number switches the send-code button to its active color
                    if (len >= 11) {
                        sendCodeTextColor = activity.getResources().getColor(2131034419);
                    }
                    btn_get_vcode.setTextColor(sendCodeTextColor);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Lets the keyboard's action key on the code field submit the login through
            // onEditorAction.
            et_verify_code.setOnEditorActionListener(this);
            et_verify_code.addTextChangedListener(new TextWatcher() {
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

            // Opens the keyboard on the mobile field as soon as the dialog is built.
            KeyboardUtils.showKeyboardAsync(et_mobile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onWindowAttached() {
        setupWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returning false lets the input method carry on with its default handling after the click is
     * triggered.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 2 is EditorInfo.IME_ACTION_GO
        if (actionId == 2) {
            if (btn_sure != null) {
                btn_sure.performClick();
            }
        }
        return false;
    }

    /**
     * One handler serves every clickable view and branches on the view id. Any exception is caught
     * and printed, so a failed branch does not crash the dialog.
     */
    @OnClick({R.id.btn_cancel, R.id.et_mobile, R.id.iv_clear, R.id.et_verify_code, R.id.btn_get_vcode, R.id.btn_sure,
            2131232541, R.id.tv_privacy_policy1, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        try {
            int viewId = view.getId();
            // Cancel hides the keyboard for both fields before dismissing.
            if (viewId == R.id.btn_cancel) {
                KeyboardUtils.hideInputMethod(et_mobile);
                KeyboardUtils.hideInputMethod(et_verify_code);
                dismiss();
            } else if (viewId == R.id.et_mobile) {
                if (et_mobile != null) {
                    et_mobile.setCursorVisible(true);
                }
            } else if (viewId == R.id.et_verify_code) {
                if (et_verify_code != null) {
                    et_verify_code.setCursorVisible(true);
                }
            } else if (viewId == R.id.btn_get_vcode) {
                requestVerifyCode();
            } else if (viewId == R.id.btn_sure) {
                submitLogin();
            } else if (viewId == R.id.iv_clear) {
                if (et_mobile != null) {
                    et_mobile.setText("");
                }
            } else if (viewId == 2131232541) {
                cb_privacy_policy.setChecked(!cb_privacy_policy.isChecked());
            } else if (viewId == R.id.tv_privacy_policy1) {
                cb_privacy_policy.setChecked(!cb_privacy_policy.isChecked());
            } else if (viewId == R.id.tv_user_agreement) {
                // The agreement and privacy pages open in WebViewActivity, which receives a title
                // and a URL through the "data_title" and "data_url" extras.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("data_title", activity.getResources().getString(2131756348));
                intent.putExtra("data_url", UrlUtils.getBaseUrl("http://api.ringtone.example:9001") + "/client/h5/user_agreement?api_key=YOUR_API_KEY&is_new=true");
                activity.startActivity(intent);
            } else if (viewId == R.id.tv_privacy_policy) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("data_title", activity.getResources().getString(2131756015));
                intent.putExtra("data_url", UrlUtils.getBaseUrl("http://api.ringtone.example:9001") + "/client/h5/privacy?api_key=YOUR_API_KEY&is_new=true");
                activity.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The agreement check comes before any field check, so an unticked box blocks validation
     * entirely and the agreement row is shaken to draw attention to it.
     */
    private void submitLogin() {
        if (!cb_privacy_policy.isChecked()) {
            ActivityUtils.shakeView(activity, ll_privacy_policy);
            ToastUtils.showAlertText("请先同意并勾选协议");
            return;
        }

        String vcode = et_verify_code.getText().toString();
        String mobile = StringUtils.removeWhitespace(et_mobile.getText().toString());
        // The mobile check runs ahead of the combined condition, so both fields are validated even
        // when the code fails first.
        boolean validMobile = RingHelper.isValidMobile(activity, mobile, et_mobile);
        if (RingHelper.isValidCode(activity, vcode, et_verify_code) && validMobile) {
            login(mobile, vcode);
        }
    }

    /**
     * The code field is focused only after a valid number has been accepted and the SMS request
     * has been started.
     */
    private void requestVerifyCode() {
        String mobile = StringUtils.removeWhitespace(et_mobile.getText().toString());
        if (RingHelper.isValidMobile(activity, mobile, et_mobile)) {
            // Switches the button between the same two color resources that the mobile watcher
            // uses.
            ActivityUtils.setButtonStyle(btn_get_vcode, btn_get_vcode, 2131034237, 2131034419);
            sendVerifyCode(mobile, "");
            et_verify_code.setFocusable(true);
            et_verify_code.setFocusableInTouchMode(true);
            et_verify_code.requestFocus();
            KeyboardUtils.showKeyboardAsync(et_verify_code);
        }
    }

    /**
     * Sends the SMS request off the UI thread and reports the outcome through toasts. The boolean
     * returned is false in every case and carries nothing about the result.
     */
    public boolean sendVerifyCode(String mobile, String callData) {
        // Taken before the request starts and passed to requestRingUrl, so the helper can measure
        // from the moment the SMS was requested.
        long startTime = System.currentTimeMillis();
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            SendSmsRingResp result = null;

            @Override
            public void doInBackground() {
                result = userService.sendSms(mobile, callData);
            }

            @Override
            public void onSuccess() {
                if (result != null) {
                    if (result.isFlag()) {
                        // The helper's callback writes the code it receives into the verification
                        // field.
                        RingHelper.requestRingUrl(activity, startTime, code -> setVerifyCodeText(code));
                        // The operator type is stored only when positive. A confirm flag is stored
                        // only for the two matching operator types, and other types leave both
                        // flags unchanged.
                        if (result.getOperator_type() > 0) {
                            SpHelper.getInstance().putInt("operator_type", result.getOperator_type());
                            if (result.getOperator_type() == EnumOperatorType.联通.getCode()) {
                                SpHelper.getInstance().putBoolean("unicom_need_confirm", result.getShow_confirm());
                            }
                            if (result.getOperator_type() == EnumOperatorType.电信.getCode()) {
                                SpHelper.getInstance().putBoolean("telecom_need_confirm", result.getShow_confirm());
                            }
                        }
                        ToastUtils.showAlert(2131756068);
                    } else {
                        ToastUtils.showAlertText(result.getMsg());
                    }
                } else {
                    ToastUtils.showAlert(2131756067);
                }
            }

            private void setVerifyCodeText(String code) {
                et_verify_code.setText(code);
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showAlert(2131756067);
            }
        });
        return false;
    }


    /**
     * Shows the loading dialog, then logs in on a background thread. A null response and a
     * rejected response show different toasts.
     */
    public void login(String mobile, String vcode) {
        showLoading();

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            LoginRingResp result = null;

            @Override
            public void doInBackground() {
                result = userService.login(mobile, vcode);
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                if (result != null) {
                    if (result.isFlag()) {
                        // The returned user is saved before the event is posted and user state is
                        // reloaded, so anything reacting to them can already read it.
                        user = result.getUser();
                        UserStore.saveUser(user);
                        EventBus2.getDefault().post(new DurationHolder(1));

                        syncUserData();
                        if (callback != null) {
                            // -1 is the value passed to the callback after a successful login.
                            callback.onCallBack(-1);
                        }
                        UserLoginDialog.this.dismiss();
                    } else {
                        ToastUtils.showAlert(2131756351);
                    }
                } else {
                    ToastUtils.showAlert(2131755801);
                }
            }

            // A thrown error only closes the loading dialog and shows no message.
            @Override
            public void onError(Exception e) {
                dismissLoading();
            }
        });
    }

    /**
     * Reloads user configuration with false passed to loadConfig. Failures are printed and do not
     * affect the login result.
     */
    private void syncUserData() {
        try {
            new UserStateSync(GlobalApp.getInstance()).loadConfig(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once the host activity is dead, so no window is shown on a finished activity.
     */
    private void showLoading() {
        try {
            if (ActivityUtils.isActivityDead(activity)) {
                return;
            }
            // Dismissing any earlier instance first keeps two overlapping spinners from showing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(activity, activity.getString(2131756261), true);
            loadingDialog.show();
            // Lets the back key close the spinner through onKey.
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> onKey(dialog, keyCode, event));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoading() {
        try {
            if (ActivityUtils.isActivityDead(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to the first back-key event, not to auto-repeats from a held key. Returning
     * false leaves the event to the dialog's normal handling.
     */
    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissLoading();
        }
        return false;
    }

    /**
     * Pins the dialog to the bottom at full width over a transparent status bar, with bottom
     * padding based on the navigation bar height.
     */
    protected void setupWindow() {
        try {
            int padding = ScreenUtils.getNavigationBarHeight(activity);
            // The padding is either 0 or 56: a height of 48 gives 0 and a height of 126 gives 56.
            if (padding <= 56) {
                padding = 0;
            } else {
                padding = 56;
            }
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().getDecorView().setPadding(0, 0, 0, padding);
            getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(2131034676));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getContext().getResources().getColor(android.R.color.transparent));
            getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
