/*
 * Shows a modal loading dialog with a looping Lottie animation and a progress text whose message
 * can change while it is on screen. The message is kept in a field so refreshViews can apply it
 * once the views are bound, and setMessage also updates the text directly when they already are.
 * show starts the animation and dismiss cancels it; both catch any Throwable and print it. An
 * optional callback runs when back is pressed.
 */
package com.android.theme.xiu.widget;

import com.beizi.ad.R;
import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import app.callback.SimpleCallback;

public class LoadingDialog extends BaseDialog {


    @BindView(R.id.loading_lottie)
    LottieAnimationView mLottieView;

    @BindView(2131233693)
    TextView mTvProgress;

    /**
     * Last message set; refreshViews reapplies it, so a message set before the views are bound is
     * not lost.
     */
    private String message;
    private SimpleCallback callback;

    public LoadingDialog(@NonNull Activity activity) {
        // Default dialog: a fixed initial progress message and not cancelable, so neither a touch
        // outside nor back closes it.
        this(activity, "应用中0%", false);
    }

    public LoadingDialog(Activity activity, String message) {
        this(activity, message, false);
    }

    public LoadingDialog(Activity activity, String message, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.message = message;

        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected int getLayoutId() {
        return 2131427576;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // The animation is cancelled only while the activity is still alive; any error from
            // dismissing is caught below and printed.
            if (activity != null && !activity.isFinishing()) mLottieView.cancelAnimation();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void refreshViews() {
        if (mTvProgress != null) mTvProgress.setText(message);
        // -1 repeats the animation forever
        if (mLottieView != null) mLottieView.setRepeatCount(-1);
    }

    public void setMessage(String message) {
        this.message = message;
        if (mTvProgress != null) mTvProgress.setText(message);
    }

    public void setCallback(SimpleCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    @Override
    public void onBackPressed() {
        // Runs on every back press, even when the dialog is not cancelable; super closes the
        // dialog only if it is cancelable.
        if (callback != null) callback.callback();
        super.onBackPressed();
    }

    @Override
    public void show() {
        try {
            super.show();
            if (mLottieView != null) mLottieView.playAnimation();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }
}
