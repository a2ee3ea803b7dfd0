/*
 * ButterKnife binding that routes clicks on tv_confirm to OpenVipSuccessExDialog.onClick through a
 * debouncing listener, which drops rapid repeated taps, and removes that listener again in unbind.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class OpenVipSuccessExDialog_ViewBinding implements Unbinder {
  private OpenVipSuccessExDialog target;

  private View confirmView;

  @UiThread
  public OpenVipSuccessExDialog_ViewBinding(OpenVipSuccessExDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_confirm view, so the layout and this binding must keep that
    // id in step.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call lands here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
