/*
 * Builds the customer service screen. initData reads remote config to show or hide the phone row
 * and to set the service number, and it fills in the stored webcat_name. onViewClicked sends the
 * bound rows to back, the os_qq_config link, WechatContackActivity, FeedbackActivity or a phone
 * call.
 */
package com.android.theme.xiu.app.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.feedback.FeedbackActivity;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import com.jess.arms.di.component.AppComponent;

import app.util2.StringUtils;
import util.Logger;
import app.util2.DialerUtils;
import app.util2.SpHelper;

import app.account.AppConfig2;

public class CustomerActivity extends BaseBzShowActivity {
    @BindView(R.id.tv_wechat_name)
    TextView mTvWechatName;
    @BindView(R.id.bzxx_customer_phone)
    TextView mTvCustomerPhone;
    @BindView(R.id.rl_call_customer_phone)
    RelativeLayout mRlCallCustomerPhone;
    /**
     * Set in initData from the "service_phone" config; when it is empty, the call row falls back
     * to the bzxx_customer_phone string resource.
     */
    private String servicePhone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.customer_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Any config or view failure is printed and swallowed, leaving the screen as inflated.
        try {
            String showCallPhone = AppConfig2.getInstance().getCustomConfig("show_contact_service");
            Logger.log("dev", "测试showCallPhone...." + showCallPhone);
            // The phone row is visible only when "show_contact_service" is exactly "1"; any other
            // value hides it.
            if (showCallPhone.equals("1")) {
                mRlCallCustomerPhone.setVisibility(View.VISIBLE);
            } else {
                mRlCallCustomerPhone.setVisibility(View.GONE);
            }
            servicePhone = AppConfig2.getInstance().getCustomConfig("service_phone");
            Logger.log("dev", "phone...." + servicePhone);
            // An empty configured number leaves the view's current text in place.
            if (!TextUtils.isEmpty(servicePhone)) {
                mTvCustomerPhone.setText(servicePhone);
            }

            // Uses the default name when the "webcat_name" preference is unset;
            // WechatContackActivity reads the same key with the same default.
            String wechatName = SpHelper.getInstance().getString("webcat_name","示例公众号");
            mTvWechatName.setText(wechatName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Each id here is also wired by CustomerActivity_ViewBinding through a debouncing listener
     * that forwards to this method.
     */
    @OnClick({R.id.theme_back, R.id.rl_call_qq, R.id.rl_call_wechat,R.id.rl_call_customer_phone,R.id.rl_help_and_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.theme_back:
                finish();
                break;
            case R.id.rl_call_qq:
                openQqService();
                break;
            case R.id.rl_call_wechat:
                Intent intent = new Intent(CustomerActivity.this,WechatContackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_help_and_feedback:
                Intent feekbackIntent = new Intent(this,FeedbackActivity.class);
                startActivity(feekbackIntent);
                break;
            case R.id.rl_call_customer_phone:
                // Dials the configured number when present, otherwise the bundled string resource.
                if (!TextUtils.isEmpty(servicePhone)) {
                    DialerUtils.call(this, servicePhone);
                } else {
                    DialerUtils.call(this, getString(R.string.bzxx_customer_phone));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开qq客服界面
     */
    private void openQqService() {
        try {
            // Nothing happens when "os_qq_config" is empty; otherwise the value is parsed as a URI
            // into an intent with no action, and a failure to start it is printed and swallowed.
            String qqUrl = AppConfig2.getInstance().getCustomConfig("os_qq_config");
            if (StringUtils.isNotEmpty(qqUrl)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(qqUrl));
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
