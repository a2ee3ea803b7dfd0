package com.android.theme.xiu.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.theme.xiu.app.account.cancel.AccountCancelActivity;

import app.account.UserSession;
import app.util2.SpHelper;

/**
 * Account management, opened from the main page's drawer for a result: shows the signed-in phone
 * number and lets the user sign out or go on to cancel the account. A sign-out answers RESULT_OK,
 * so the main page reloads its feed.
 */
public class AccountManagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("data_title");
        setTitle(TextUtils.isEmpty(title) ? "账号管理" : title);

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView mobileView = new TextView(this);
        String mobile = SpHelper.getInstance().getString("mobile");
        mobileView.setText(TextUtils.isEmpty(mobile) ? "未登录" : "当前账号：" + mobile);
        mobileView.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(mobileView);

        if (!TextUtils.isEmpty(mobile)) {
            Button logout = new Button(this);
            logout.setText("退出登录");
            logout.setOnClickListener(v -> logout());
            root.addView(logout);

            Button cancel = new Button(this);
            cancel.setText("注销账号");
            cancel.setOnClickListener(v -> startActivity(new Intent(this, AccountCancelActivity.class)));
            root.addView(cancel);
        }
        setContentView(root);
    }

    private void logout() {
        SpHelper.getInstance().remove("user");
        SpHelper.getInstance().remove("mobile");
        SpHelper.getInstance().putBoolean("is_vip", false);
        UserSession.getInstance().logout();
        setResult(RESULT_OK);
        finish();
    }
}
