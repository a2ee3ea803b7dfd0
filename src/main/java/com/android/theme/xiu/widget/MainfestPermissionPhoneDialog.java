/*
 * Shows a prompt about the phone permission and drives a playback listener from the user's choice.
 * The close button and the first back press resume, the open button pauses, and either button
 * closes the dialog. The clicked flag, reset in initView, keeps back presses from resuming more
 * than once.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

import app.callback.PlaybackControl;

public class MainfestPermissionPhoneDialog extends BaseDialog {

    private boolean clicked;
    private PlaybackControl listener;

    public MainfestPermissionPhoneDialog(@NonNull Activity activity, PlaybackControl listener) {
        super(activity);

        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2131427590;
    }

    @Override
    protected void initView() {
        clicked = false;
    }

    @Override
    public void dismiss() {
        // Dismiss and show do nothing when there is no activity or it is finishing.
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void refreshViews() {
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back press resumes playback; super still handles every press.
            if (listener != null && !clicked) {
                clicked = true;
                listener.resume();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.iv_close, 2131231006})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) listener.resume();
                break;

            case 2131231006:
                // The open button pauses instead of resuming; the dialog closes after either
                // button.
                if (listener != null) listener.pause();
                break;
        }

        dismiss();
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
