/*
 * A guide dialog with close and confirm controls; their clicks arrive through the Butter Knife
 * binding at onClick. It keeps no view fields, and its setup hooks are empty.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

import app.callback.ValueReceiver;

public class DiyGuideDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional; a null receiver still lets confirm close the dialog.
     */
    private ValueReceiver<String> listener;

    public DiyGuideDialog(@NonNull Activity activity, ValueReceiver<String> listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_diy_guide;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm dismisses first and only then notifies the receiver, the reverse of the
                // order in CommonImageSelectDialog.
                dismiss();
                if (null != listener)
                    listener.receive("");
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
