/*
 * The constructor looks up a LottieAnimationView by a numeric id and then throws a
 * NullPointerException through throw null. unbind always throws IllegalStateException.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class OpenVipSuccessDialog_ViewBinding implements Unbinder {
    @UiThread
    public OpenVipSuccessDialog_ViewBinding(final OpenVipSuccessDialog target, View source) {
        // This lookup fails first if that view is missing or is not a LottieAnimationView.
        LottieAnimationView loadingLottie = Utils.findRequiredViewAsType(source, 2131233219, "field 'mLoadingLottie'", LottieAnimationView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
