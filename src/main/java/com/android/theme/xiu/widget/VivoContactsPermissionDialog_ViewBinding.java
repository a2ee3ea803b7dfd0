/*
 * Butter Knife binding for VivoContactsPermissionDialog. It assigns the two hint TextViews and
 * sends taps on the close button and on view 2131231006 to the same onViewClicked, which branches
 * on the view id. unbind clears the fields and both listeners.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class VivoContactsPermissionDialog_ViewBinding implements Unbinder {
  private VivoContactsPermissionDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public VivoContactsPermissionDialog_ViewBinding(final VivoContactsPermissionDialog target,
      View source) {
    this.target = target;

    View view;
    // Both lookups fail if the id is absent or the view is not a TextView, so initView can use the
    // fields without null checks.
    target.mTvRead = Utils.findRequiredViewAsType(source, 2131233709, "field 'mTvRead'", TextView.class);
    target.mTvWrite = Utils.findRequiredViewAsType(source, 2131234005, "field 'mTvWrite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share one handler, so the view passed as p0 is what selects close or confirm.
    view = Utils.findRequiredView(source, 2131231006, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VivoContactsPermissionDialog target = this.target;
    // A second unbind throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRead = null;
    target.mTvWrite = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
