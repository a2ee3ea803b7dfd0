package com.galmevio.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.R;

/**
 * A ring screen with a header whose back view (iv_back) closes it like the back key. Screens
 * without that header turn it off in isHeaderEnabled; a screen may also set backLayout itself.
 * Clicks of the views a screen hands this as listener arrive in onClick.
 */
public abstract class BaseWithHeaderActivity extends RingBaseActivity implements View.OnClickListener {

    protected Context context;
    protected Activity activity;
    protected View backLayout;
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
    }

    /**
     * Finds the header, then lets the screen find its own views in initViews.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (isHeaderEnabled()) {
            backLayout = findViewById(R.id.iv_back);
            if (backLayout != null) {
                backLayout.setOnClickListener(this);
            }
        }
        initViews(savedInstanceState);
    }

    public void initViews(Bundle savedInstanceState) {
    }

    protected boolean isHeaderEnabled() {
        return true;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v != null && v == backLayout) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
