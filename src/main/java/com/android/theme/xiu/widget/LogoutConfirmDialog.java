/*
 * Asks the user to confirm an action and runs the given callback only from the confirming button.
 * Both buttons and back close the dialog, and show does nothing while the activity is finishing or
 * absent.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.SimpleCallback;

public class LogoutConfirmDialog extends BaseDialog {

    @BindView(2131233608)
    TextView mTvMessage;

    private SimpleCallback callback;

    public LogoutConfirmDialog(@NonNull Activity activity, SimpleCallback callback) {
        super(activity);

        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return 2131427578;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void refreshViews() {
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Back closes the dialog without running the callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) dismiss();
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    @OnClick({2131230978, 2131231012})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first bound id only closes the dialog; the second runs the callback first and
            // then closes, so the callback runs while the dialog is still showing.
            case 2131230978:
                dismiss();
                break;

            case 2131231012:
                if (callback != null) callback.callback();
                dismiss();
                break;
        }
    }
}
