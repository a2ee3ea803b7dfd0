package com.android.theme.xiu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs. The layout comes from getLayoutId (or getLayoutResId); its views are
 * bound with ButterKnife before the hooks run, in this order: bindViews, refreshViews, initView(s),
 * setupContent, initListener(s) / setListener, initData, afterInit. The window has no background of
 * its own; the layout draws it. The binding is released when the window goes away and made again
 * when the dialog is shown again.
 */
public abstract class BaseDialog extends Dialog {

    protected Activity activity;
    protected Activity mActivity;

    private Unbinder unbinder;

    public BaseDialog(@NonNull Activity activity) {
        this(activity, 2131820548);
    }

    public BaseDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getLayoutResId();
        }
        setContentView(layoutId);
        unbinder = ButterKnife.bind(this);
        // Only a "no" is applied, so a choice made in the subclass constructor stays.
        if (!isOutsideTouchCancelable()) {
            setCanceledOnTouchOutside(false);
        }
        setupWindow(getWindow());
        bindViews();
        refreshViews();
        initView();
        initViews();
        setupContent();
        initListener();
        initListeners();
        setListener();
        initData();
        afterInit();
    }

    private void setupWindow(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (isFullScreen()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        super.show();
        onPostShow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
        onWindowAttached();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void bindViews() {
    }

    protected void refreshViews() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupContent() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    protected void afterInit() {
    }

    protected void onPostShow() {
    }

    protected void onWindowAttached() {
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isOutsideTouchCancelable() {
        return true;
    }
}
