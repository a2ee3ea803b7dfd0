/*
 * Connects WebPayCancelActivity's annotated fields to views in its layout and sends clicks on the
 * open button, privacy text and close icon to onViewClicked. The constructor looks up each view by
 * id and fails when a required view is missing or of the wrong type. unbind later nulls every
 * bound field and removes the three click listeners. It may run only once: target is cleared on
 * the first call, so a second call throws.
 */
package com.galmevio.client.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.client.R;

public class WebPayCancelActivity_ViewBinding implements Unbinder {
    private WebPayCancelActivity target;
    /**
     * The three clickable views are kept so unbind can remove the listeners set on them.
     */
    private View btnOpenView;
    private View privacyPolicyView;
    private View closeView;

    @UiThread
    public WebPayCancelActivity_ViewBinding(WebPayCancelActivity webPayCancelActivity, View view) {
        this.target = webPayCancelActivity;
        webPayCancelActivity.mTvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        webPayCancelActivity.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        webPayCancelActivity.mTvOrigPrice = Utils.findRequiredViewAsType(view, R.id.tv_orig_price, "field 'mTvOrigPrice'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
        webPayCancelActivity.mBtnOpen = Utils.castView(findRequiredView, R.id.btn_open, "field 'mBtnOpen'", Button.class);
        this.btnOpenView = findRequiredView;
        // DebouncingOnClickListener ignores repeat clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                webPayCancelActivity.onViewClicked(view);
            }
        });
        webPayCancelActivity.mTvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        webPayCancelActivity.mLayoutPrivacyPolicy = Utils.findRequiredViewAsType(view, R.id.layout_privacy_policy, "field 'mLayoutPrivacyPolicy'", LinearLayout.class);
        webPayCancelActivity.mCheckPrivacyPolicy = Utils.findRequiredViewAsType(view, R.id.checkbox_privacy_policy, "field 'mCheckPrivacyPolicy'", CheckBox.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onViewClicked'");
        webPayCancelActivity.mTvPrivacyPolicy = Utils.castView(findRequiredView2, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
        this.privacyPolicyView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                webPayCancelActivity.onViewClicked(view);
            }
        });
        // The close icon has no field; only its click is bound.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        this.closeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                webPayCancelActivity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first marks the binding as used; the activity's onDestroy does not call
        // this for Unbinder.EMPTY and drops its reference afterwards.
        WebPayCancelActivity webPayCancelActivity = this.target;
        if (webPayCancelActivity != null) {
            this.target = null;
            webPayCancelActivity.mTvSubTitle = null;
            webPayCancelActivity.mTvPrice = null;
            webPayCancelActivity.mTvOrigPrice = null;
            webPayCancelActivity.mBtnOpen = null;
            webPayCancelActivity.mTvTip = null;
            webPayCancelActivity.mLayoutPrivacyPolicy = null;
            webPayCancelActivity.mCheckPrivacyPolicy = null;
            webPayCancelActivity.mTvPrivacyPolicy = null;
            this.btnOpenView.setOnClickListener(null);
            this.btnOpenView = null;
            this.privacyPolicyView.setOnClickListener(null);
            this.privacyPolicyView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        // Reached when unbind is called again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
