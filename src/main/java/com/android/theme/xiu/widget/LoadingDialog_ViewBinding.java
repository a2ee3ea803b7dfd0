/*
 * Finds the Lottie view and the progress text in the inflated layout, stores them in the dialog's
 * fields, and clears them again on unbind.
 */
package com.android.theme.xiu.widget;

import com.beizi.ad.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class LoadingDialog_ViewBinding implements Unbinder {
    private LoadingDialog target;

    @UiThread
    public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has another type, so the layout must
        // contain both ids.
        target.mLottieView = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLottieView'", LottieAnimationView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, 2131233693, "field 'mTvProgress'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoadingDialog target = this.target;
        // A second unbind fails with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLottieView = null;
        target.mTvProgress = null;
    }
}
