/*
 * Butter Knife binding for WallPaperVoiceSetDialog. It attaches debouncing click listeners to
 * views 2131233761 and 2131233768, both forwarding to onViewClicked. It binds no fields, so unbind
 * only detaches the listeners.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WallPaperVoiceSetDialog_ViewBinding implements Unbinder {
  private WallPaperVoiceSetDialog target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public WallPaperVoiceSetDialog_ViewBinding(final WallPaperVoiceSetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if either id is missing, so the dialog's layout must contain both
    // buttons.
    view = Utils.findRequiredView(source, 2131233761, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233768, "method 'onViewClicked'");
    cancelView = view;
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
    // Checks the field directly because no target fields need clearing; a second unbind throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
