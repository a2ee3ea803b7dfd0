/*
 * Confirmation dialog built from dialog_open_vip_ex_success. Clicking tv_confirm closes it, then
 * hands an empty string to the ValueReceiver given at construction.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.android.theme.xiu.R;

import app.callback.ValueReceiver;

public class OpenVipSuccessExDialog extends BaseDialog implements View.OnClickListener {


    private ValueReceiver<String> listener;

    public OpenVipSuccessExDialog(@NonNull Activity context, ValueReceiver<String> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_vip_ex_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        // The id check ignores any other view. Dismissing comes before notifying, and a null
        // receiver is skipped.
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
            if (this.listener != null) {
                listener.receive("");
            }
        }
    }
}
