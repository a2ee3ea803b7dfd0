/*
 * Finds the single ivFunctionBg view of HomeFunctionBModeAdapter.HomeFunctionSeeMoreHolder in its
 * row and clears it on unbind; here the view only has to be an ImageView, while the other holders'
 * binders require a SimpleDraweeView for the same id.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeFunctionBModeAdapter$HomeFunctionSeeMoreHolder_ViewBinding implements Unbinder {
  private HomeFunctionBModeAdapter.HomeFunctionSeeMoreHolder target;

  @UiThread
  public HomeFunctionBModeAdapter$HomeFunctionSeeMoreHolder_ViewBinding(
      HomeFunctionBModeAdapter.HomeFunctionSeeMoreHolder target, View source) {
    this.target = target;

    target.ivFunctionBg = Utils.findRequiredViewAsType(source, 2131231539, "field 'ivFunctionBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionBModeAdapter.HomeFunctionSeeMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFunctionBg = null;
  }
}
