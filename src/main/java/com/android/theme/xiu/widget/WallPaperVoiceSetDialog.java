/*
 * Two-button dialog that reports the user's choice through VoiceSetListener. Each button calls
 * onConfirm or onCancel on the listener, if one was given, and then dismisses the dialog.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

public class WallPaperVoiceSetDialog extends BaseDialog2 {
    private VoiceSetListener<String> listener;


    public WallPaperVoiceSetDialog(@NonNull Activity activity, VoiceSetListener<String> listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int layoutType) {
        return 2131427632;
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

    @OnClick({2131233761, 2131233768})
    public void onViewClicked(View view) {
        // The listener is notified before dismiss, so it runs while the dialog is still showing.
        switch (view.getId()) {
            case 2131233761:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            case 2131233768:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * Left empty so the back key neither closes the dialog nor notifies the listener; only the two
     * buttons or a direct dismiss close it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public interface VoiceSetListener<T> {

        void onConfirm();

        void onCancel();
    }
}
