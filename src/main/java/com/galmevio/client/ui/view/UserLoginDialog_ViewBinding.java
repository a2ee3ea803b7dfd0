/*
 * Connects the views in the login dialog's layout to UserLoginDialog. The constructor looks up
 * each required view, stores it in the dialog's fields and attaches debounced click listeners that
 * forward to onViewClicked. unbind reverses this by clearing the dialog's fields and removing each
 * listener. It may be called only once per binding.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the clickable views so that unbind can detach their listeners after the dialog's own
 * fields have been cleared.
 */
public class UserLoginDialog_ViewBinding implements Unbinder {
    private UserLoginDialog target;

    private View cancelView;
    private View sureView;
    private View getVcodeView;
    private View mobileView;
    private View verifyCodeView;
    private View clearView;
    private View privacyToggleView;
    private View userAgreementView;
    private View privacyPolicy1View;
    private View privacyPolicyView;

    /**
     * Each lookup is a required lookup, so a layout missing any of these ids fails here instead of
     * leaving a null field. Each clickable view is kept in a local field for unbind.
     */
    @UiThread
    public UserLoginDialog_ViewBinding(UserLoginDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
        target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
        sureView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the sure or
        // send-code button does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_vcode, "field 'btn_get_vcode' and method 'onViewClicked'");
        target.btn_get_vcode = Utils.castView(view, R.id.btn_get_vcode, "field 'btn_get_vcode'", Button.class);
        getVcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_mobile, "field 'et_mobile' and method 'onViewClicked'");
        target.et_mobile = Utils.castView(view, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        mobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_verify_code, "field 'et_verify_code' and method 'onViewClicked'");
        target.et_verify_code = Utils.castView(view, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        verifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", ImageView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The agreement row and checkbox are bound without click listeners. The checkbox is
        // toggled by the text views and the numeric id handled below.
        target.ll_privacy_policy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'll_privacy_policy'", LinearLayout.class);
        target.cb_privacy_policy = Utils.findRequiredViewAsType(source, R.id.cb_privacy_policy, "field 'cb_privacy_policy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy1, "method 'onViewClicked'");
        privacyPolicy1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is looked up by its numeric id, the same one onViewClicked compares against
        // for the checkbox toggle.
        view = Utils.findRequiredView(source, 2131232541, "method 'onViewClicked'");
        privacyToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserLoginDialog target = this.target;
        // A second call finds target already null and throws, so the binding cannot be released
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_sure = null;
        target.btn_get_vcode = null;
        target.et_mobile = null;
        target.et_verify_code = null;
        target.btn_cancel = null;
        target.iv_clear = null;
        target.ll_privacy_policy = null;
        target.cb_privacy_policy = null;

        // Removing the listeners means a click arriving after unbinding no longer reaches a dialog
        // whose fields are now null.
        sureView.setOnClickListener(null);
        sureView = null;
        getVcodeView.setOnClickListener(null);
        getVcodeView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        verifyCodeView.setOnClickListener(null);
        verifyCodeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        privacyPolicy1View.setOnClickListener(null);
        privacyPolicy1View = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyToggleView.setOnClickListener(null);
        privacyToggleView = null;


    }
}
