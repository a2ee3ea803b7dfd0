/*
 * Runs the feedback screen. The user picks an advice type from a four-column grid, types the
 * feedback and a contact, and submits through the presenter. Setup attaches the activity to the
 * presenter, reads the customer-phone settings from the custom config, asks the presenter for the
 * advice types and builds the grid. The presenter answers through showAdviceTypes, showMessage,
 * onError and onFeedbackSent. Both text fields share one watcher that enables submit only when
 * neither field is empty, and a successful send shows a toast and closes the screen.
 */
package com.android.theme.xiu.app.feedback;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.question.FaqActivity;
import com.android.theme.xiu.model.entity.AdviceTypeInfo;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import java.util.List;

import app.util.KeyboardUtils;

import app.util2.DeviceInfo;
import app.util2.DialerUtils;
import util.Logger;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import tools.ClickThrottle;

import app.injection.FeedbackComponent;

import app.account.AppConfig2;

import app.contract.IFeedbackView;

import analytics.AnalyticsTracker;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.di.component.AppComponent;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseBzShowActivity<FeedbackPresenter> implements IFeedbackView, TextWatcher {
    /**
     * The show_contact_service config value, as a string, that makes the call-customer row
     * visible; any other value hides the row.
     */
    private static final int SHOW_CUSTOM_PHONE = 1;//显示
    @BindView(R.id.ll_call_customer_phone)
    LinearLayout mLlCallCustomerPhone;

    @BindView(R.id.etext_feedback_content)
    EditText mETextFeedbackContent;
    @BindView(R.id.etext_contact)
    EditText mETextContact;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_onekey_add_qq)
    TextView mTvOnekeyAddQQ;
    @BindView(R.id.recycler_advice_type)
    RecyclerView mRecyclerAdviceType;

    AdviceTypeAdapter adviceTypeAdapter;

    @BindView(R.id.tv_customer_phone)
    TextView mTvCustomerPhone;

    /**
     * Read from the service_phone config in initData. When it is empty, dialing falls back to the
     * customer_phone string resource.
     */
    private String servicePhone;//客服电话

    /**
     * Starts the adapter with no entries, because the list arrives later through showAdviceTypes.
     * A tapped entry's type is stored in the presenter and sent with the next submission.
     */
    private void initAdviceTypeList() {
        adviceTypeAdapter = new AdviceTypeAdapter(this, null);

        GridLayoutManager layoutManager = new GridLayoutManager(GlobalApp.getContext(),4);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerAdviceType.setHasFixedSize(true);
        mRecyclerAdviceType.setLayoutManager(layoutManager);
        mRecyclerAdviceType.setAdapter(adviceTypeAdapter);

        adviceTypeAdapter.setOnAdviceTypeClickListener(new AdviceTypeAdapter.OnAdviceTypeClickListener() {
            @Override
            public void onItemClick(AdviceTypeInfo info, int position) {
                if (mPresenter != null) {
                    mPresenter.setAdviceType(info.getType());
                }
            }
        });
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Any Throwable during setup is caught and printed. The steps after the failing one are
        // skipped, and the screen stays open.
        try{
            // The presenter needs this activity to check granted permissions when it builds a
            // submission.
            if (this.mPresenter != null) {
                mPresenter.attachActivity(this);
            }

            // One watcher serves both fields, since onTextChanged checks both of them whichever
            // field changed.
            mETextFeedbackContent.addTextChangedListener(this);
            mETextContact.addTextChangedListener(this);//监听联系方式

            mTvOnekeyAddQQ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//加下划线
            mTvOnekeyAddQQ.getPaint().setAntiAlias(true);//抗锯齿
            String showCallPhone = AppConfig2.getInstance().getCustomConfig("show_contact_service");
            Logger.log("tomo", "测试showCallPhone...." + showCallPhone);
            if (showCallPhone.equals(SHOW_CUSTOM_PHONE + "")) {
                mLlCallCustomerPhone.setVisibility(View.VISIBLE);
            } else {
                mLlCallCustomerPhone.setVisibility(View.GONE);
            }
            servicePhone = AppConfig2.getInstance().getCustomConfig("service_phone");
            Logger.log("tomo", "phone...." + servicePhone);
            if (!TextUtils.isEmpty(servicePhone)) {
                mTvCustomerPhone.setText(servicePhone);
            }

            // The types are requested before the adapter exists. The response is delivered through
            // the main thread's message queue, so it is handled after this setup finishes, and
            // showAdviceTypes also skips a null adapter.
            if (mPresenter != null) {
                mPresenter.loadAdviceTypes();
            }

            initAdviceTypeList();

            // Prefilling the contact fires the watcher, but submit stays disabled until feedback
            // text is entered.
            if(!TextUtils.isEmpty(DeviceInfo.getInstance().getMobile())){
                mETextContact.setText(DeviceInfo.getInstance().getMobile());
            }
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the feature component from the app component with this activity as its module,
        // then injects into this activity.
        FeedbackComponent.builder()
                .component(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public void killMyself() {
        this.finish();
    }


    @Override
    public void showAdviceTypes(List<AdviceTypeInfo> feedbackTypes) {
        // Null or empty lists are ignored, so the grid keeps whatever it showed before.
        if (feedbackTypes != null && feedbackTypes.size() > 0) {
            if (adviceTypeAdapter != null) {
                adviceTypeAdapter.setNewData(feedbackTypes);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        IFeedbackView.super.onError(throwable);
    }

    /**
     * A failing toast is only printed, so the screen still closes after a successful send.
     */
    @Override
    public void onFeedbackSent() {
        try {
            ToastUtils.getInstance().show(R.string.send_success);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.killMyself();
    }

    /**一键添加QQ*/
    private void joinQqGroup() {
        // The URI comes from the os_qq_config setting. An empty value does nothing, and a failed
        // launch is caught and printed.
        try {
            String customConfig = AppConfig2.getInstance().getCustomConfig("os_qq_config");
            if (StringUtils.isNotEmpty(customConfig)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(customConfig));
                startActivity(intent);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @OnClick({R.id.iv_finish, R.id.btn_submit,R.id.tv_onekey_add_qq, R.id.ll_call_customer_phone, R.id.tv_super_xiu_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_finish:
                killMyself();
                break;
            case R.id.btn_submit:
                // When ClickThrottle refuses the click for the 1000 window, nothing is sent and
                // the keyboard stays open.
                if (!ClickThrottle.isClickAllowed(1000)) {
                    return;
                }
                String feedbackContent = mETextFeedbackContent.getText().toString();
                String contact = mETextContact.getText().toString();

                // Empty feedback text is rejected with a toast; the contact is passed on exactly
                // as typed.
                if (TextUtils.isEmpty(feedbackContent)) {
                    ToastUtils.getInstance().show(R.string.feedback_content_cannot_be_empty);
                    return;
                }

                if (mPresenter != null) {
                    mPresenter.submitFeedback(feedbackContent, contact);
                }
                // The keyboard is hidden right after the request is started, before any reply
                // arrives.
                KeyboardUtils.hideInputMethod(view);
                break;

            case R.id.tv_onekey_add_qq:
                this.joinQqGroup();
                break;

            case R.id.ll_call_customer_phone:
                // Example: an empty service_phone config dials the customer_phone string resource
                // instead.
                if (!TextUtils.isEmpty(servicePhone)) {
                    DialerUtils.dial(FeedbackActivity.this, servicePhone);
                } else {
                    DialerUtils.dial(FeedbackActivity.this, getString(R.string.customer_phone));
                }
                break;

            case R.id.tv_super_xiu_faq:
                // The FAQ tap is logged as a tab_click action with tab_type faq before the FAQ
                // screen opens.
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "faq"));
                this.launchActivity(new Intent(this, FaqActivity.class));
                break;
        }

    }

    /**
     * Recomputes the submit button state from both fields on every change, so clearing either
     * field disables it again.
     */
    @Override
    public void onTextChanged(CharSequence string, int i, int i1, int i2) {
        //回复内容不为空 && 联系方式不为空 --> 开启提交按钮
        if (mETextFeedbackContent != null && mETextFeedbackContent.getText() != null
                && mETextFeedbackContent.getText().length() > 0
                && mETextContact != null && mETextContact.getText() != null
                && mETextContact.getText().length() > 0) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
