/*
 * Connects FeedbackActivity to its inflated layout. It looks up each required view under the
 * source view, stores it in the activity's fields, and sends clicks on five views to onViewClicked
 * through debouncing listeners. The five clicked views are also kept here so unbind can detach
 * their listeners. unbind clears the activity's fields and those listeners once; a second call
 * throws IllegalStateException because the stored target is already null.
 */
package com.android.theme.xiu.app.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private FeedbackActivity target;

    /**
     * Views that received click listeners, held so unbind can remove them.
     */
    private View view2131231433;
    private View view2131231011;
    private View view2131233645;
    private View view2131232440;
    private View view2131231641;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the view is absent
        // or of another type, so the layout and the fields must stay in step.
        target.mETextFeedbackContent = Utils.findRequiredViewAsType(source, R.id.etext_feedback_content, "field 'mETextFeedbackContent'",
                EditText.class);
        target.mETextContact = Utils.findRequiredViewAsType(source, R.id.etext_contact, "field 'mETextContact'",
                EditText.class);
        // The submit button is both a field and a click source, so it is found once, cast for the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'",
                Button.class);
        view2131231011 = view;
        // Every click listener forwards to the same onViewClicked, which dispatches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call_customer_phone, "field 'mLlCallCustomerPhone' and method 'onViewClicked'");
        target.mLlCallCustomerPhone = Utils.castView(view, R.id.ll_call_customer_phone, "field 'mLlCallCustomerPhone'",
                LinearLayout.class);
        view2131232440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_onekey_add_qq, "field 'mTvOnekeyAddQQ' and method 'onViewClicked'");
        target.mTvOnekeyAddQQ = Utils.castView(view, R.id.tv_onekey_add_qq, "field 'mTvOnekeyAddQQ'",
                TextView.class);
        view2131233645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerAdviceType = Utils.findRequiredViewAsType(source, R.id.recycler_advice_type, "field 'mRecyclerAdviceType'",
                RecyclerView.class);
        target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'",
                TextView.class);
        // The finish and FAQ views have no field; they are looked up only to attach click
        // listeners.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131231433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_super_xiu_faq, "method 'onViewClicked'");
        view2131231641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind throw instead of running twice.
        this.target = null;

        target.mETextFeedbackContent = null;
        target.mETextContact = null;
        target.mBtnSubmit = null;
        target.mLlCallCustomerPhone = null;
        target.mTvOnekeyAddQQ = null;
        target.mRecyclerAdviceType = null;
        target.mTvCustomerPhone = null;

        // Listeners are removed so the views no longer hold references to the activity.
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
        view2131232440.setOnClickListener(null);
        view2131232440 = null;
        view2131233645.setOnClickListener(null);
        view2131233645 = null;
        view2131231641.setOnClickListener(null);
        view2131231641 = null;
        view2131231433.setOnClickListener(null);
        view2131231433 = null;
    }
}
