/*
 * Wires the two view fields of HomeFunctionAdapter.HomeFunctionHolder to views in its row layout
 * and clears them again; ButterKnife.bind in the holder's constructor creates this binder, and
 * unbind is the reverse step.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFunctionAdapter$HomeFunctionHolder_ViewBinding implements Unbinder {
  private HomeFunctionAdapter.HomeFunctionHolder target;

  @UiThread
  public HomeFunctionAdapter$HomeFunctionHolder_ViewBinding(
      HomeFunctionAdapter.HomeFunctionHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another class.
    target.mIvFunctionIcon = Utils.findRequiredViewAsType(source, 2131231540, "field 'mIvFunctionIcon'", SimpleDraweeView.class);
    target.mTvFunctionName = Utils.findRequiredViewAsType(source, 2131233529, "field 'mTvFunctionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionAdapter.HomeFunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunctionIcon = null;
    target.mTvFunctionName = null;
  }
}
