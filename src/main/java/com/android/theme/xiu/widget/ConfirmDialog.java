/*
 * Bottom confirmation dialog built directly on ComponentBuilder with the same window settings as
 * BaseContentDialog. It shows a formatted tip with cancel and OK buttons; either button dismisses
 * the dialog and then calls the LoadingView, cancel with hideProgress and OK with showProgress.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.theme.xiu.model.enums.EnumTabType;
import com.beizi.ad.R;

import app.callback.LoadingView;
import common.ComponentBuilder;

/**
 * 确认对话框
 */

public class ConfirmDialog extends ComponentBuilder implements View.OnClickListener {

    private int tabType;
    private LoadingView listener;
    /**
     * Used to resolve the tip strings, while getContext() supplies the inflater.
     */
    private Activity activity;

    public ConfirmDialog(Activity activity, int tabType, LoadingView listener) {
        super(activity);
        this.activity = activity;
        this.tabType = tabType;
        this.listener = listener;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(2131427608, null);
        TextView tvTips = view.findViewById(com.bytedance.gromore_demo.R.id.tv_tips);
        // The first string is a format pattern filled with the second, so it needs a matching
        // placeholder.
        tvTips.setText(String.format(activity.getString(2131756039), activity.getString(2131755794)));
        TextView tvCancel = view.findViewById(com.bytedance.gromore_demo.R.id.tv_cancel);
        // Only the 创作 tab keeps the layout's cancel label; every other tab shows the back string.
        if (tabType != EnumTabType.创作.getCode()) {
            tvCancel.setText(R.string.back);
        }
        tvCancel.setOnClickListener(this);
        View tvOk = view.findViewById(com.bytedance.gromore_demo.R.id.tv_ok);
        tvOk.setOnClickListener(this);
        return view;
    }




    @Override
    public int getThemeResId() {
        return 2131820546;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getAnimationStyle() {
        return 2131820547;
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views fall through the switch untouched; only the two buttons are
        // registered.
        switch (v.getId()) {
            case com.bytedance.gromore_demo.R.id.tv_cancel:
                // Dismiss runs before the callback, and with a null listener the button only
                // closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.hideProgress();
                }
                break;
            case com.bytedance.gromore_demo.R.id.tv_ok:
                dismiss();
                if (listener != null) {
                     listener.showProgress();
                }
                break;
        }
    }
}
