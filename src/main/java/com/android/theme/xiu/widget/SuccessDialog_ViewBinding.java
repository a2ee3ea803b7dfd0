/*
 * Binds SuccessDialog's two Lottie views and its message text from the inflated source view,
 * without any click handling. Each lookup throws if its view is missing or has another type.
 * unbind sets the three fields to null.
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

public class SuccessDialog_ViewBinding implements Unbinder {
  private SuccessDialog target;

  @UiThread
  public SuccessDialog_ViewBinding(SuccessDialog target, View source) {
    this.target = target;

    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mFlowerLottie = Utils.findRequiredViewAsType(source, 2131231317, "field 'mFlowerLottie'", LottieAnimationView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, 2131233608, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields is what makes a repeated unbind fail at once.
    this.target = null;

    target.mLoadingLottie = null;
    target.mFlowerLottie = null;
    target.tvMessage = null;
  }
}
