package com.galmevio.base.core.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.theme.xiu.widget.LoadingDialog;

/**
 * Base of the ring and payment screens. A screen sets its content view in onCreate and then calls
 * initialize (also named init / initActivity / initPage), which runs initView and then initData
 * with the saved state. It also owns the screen's loading dialog.
 */
public abstract class RingBaseActivity extends AppCompatActivity {

    private LoadingDialog loading;

    public abstract void initView(Bundle savedInstanceState);

    public void initData(Bundle savedInstanceState) {
    }

    protected void initialize(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    protected void init(Bundle savedInstanceState) {
        initialize(savedInstanceState);
    }

    protected void initActivity(Bundle savedInstanceState) {
        initialize(savedInstanceState);
    }

    protected void initPage(Bundle savedInstanceState) {
        initialize(savedInstanceState);
    }

    /**
     * Shows the loading dialog unless the screen is finishing or it is already showing.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new LoadingDialog(this, null);
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        loading = null;
        super.onDestroy();
    }
}
