/*
 * Shows a success animation. show plays the loading Lottie and schedules a dismiss after 2000 ms.
 * When that animation ends, onAnimationEnd pauses it and starts the looping flower Lottie. dismiss
 * cancels the pending timer, stops both animations while the activity is alive, and then notifies
 * the DialogView listener. show and dismiss log any Exception instead of throwing it.
 */
package com.android.theme.xiu.widget;

import com.beizi.ad.R;
import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import app.util2.ThreadUtils;
import util.Logger;

import app.callback.DialogView;

public class SuccessDialog extends BaseDialog implements Animator.AnimatorListener {
    public static final String TAG = "SuccessDialog";
    private Activity activity;
    private String message;
    private DialogView listener;
    /**
     * Tied to the main looper, so the timed dismiss always runs on the UI thread, whichever thread
     * calls show.
     */
    private final Handler dismissHandler = new Handler(Looper.getMainLooper());
    /**
     * One stored Runnable is reused, so removeCallbacks in dismiss matches exactly the one posted
     * in show.
     */
    private final Runnable dismissRunnable = this::dismissDelayed;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(2131231317)
    LottieAnimationView mFlowerLottie;
    @BindView(2131233608)
    TextView tvMessage;

    public SuccessDialog(@NonNull Activity context, String message, DialogView listener) {
        super(context);
        this.activity = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2131427616;
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        mLoadingLottie.addAnimatorListener(this);
        // A repeat count of -1 makes the flower animation loop until dismiss cancels it.
        mFlowerLottie.setRepeatCount(-1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void show() {
        try {
            if (activity != null && !activity.isFinishing()) {
                super.show();
                mLoadingLottie.playAnimation();

                // Posted only when the dialog was actually shown. A manual dismiss cancels it.
                dismissHandler.postDelayed(dismissRunnable, 2000L);
            }
        } catch (Exception e) {
            Logger.e("applog", TAG + " -> show", e);
        }
    }

    private void dismissDelayed() {
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            // Removing the callback first means a dismiss inside the 2000 ms is not followed by a
            // second dismiss and a second listener.dismiss call from the timer.
            dismissHandler.removeCallbacks(dismissRunnable);
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();

                mLoadingLottie.cancelAnimation();
                mFlowerLottie.cancelAnimation();
            }

            if (listener != null) {
                listener.dismiss();
            }
        } catch (Exception e) {
            Logger.e("applog", TAG + " -> dismiss", e);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Pausing, not cancelling: in Lottie 5 a cancel reports onAnimationEnd again, which would
        // re-enter here without end.
        mLoadingLottie.pauseAnimation();

        // 设置成功后播放特效动画
        mFlowerLottie.playAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
