/*
 * Bottom dialog offering simple mode, advanced mode or cancel. Any click closes it, and the two
 * mode choices report a number to ModeChoiceListener.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.gromore_demo.R;

/**
 * 设置模式 选择对话框
 */


public class ModeChoiceDialog extends BaseContentDialog {
    private ModeChoiceListener listener;

    public ModeChoiceDialog(Activity context, ModeChoiceListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(
                2131427624, null);
        view.findViewById(R.id.tv_simple).setOnClickListener(this);
        view.findViewById(R.id.tv_advance).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    void onContentClick(View v) {
        // Dismissing before the switch means tv_cancel needs no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_simple:
                if (listener != null) {
                    // Simple reports 1 and advanced 2, the only values onChoice gets from here;
                    // with a null listener the click only closes the dialog.
                    listener.onChoice(1);
                }
                break;
            case R.id.tv_advance:
                if (listener != null) {
                    listener.onChoice(2);
                }
                break;
        }
    }

    public interface ModeChoiceListener {
        void onChoice(int type);
    }
}
