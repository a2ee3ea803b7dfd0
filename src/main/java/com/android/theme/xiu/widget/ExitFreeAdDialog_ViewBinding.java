/*
 * Looks up three required views by raw numeric ids and gives each a debounced listener. Each
 * listener's doClick executes throw null, so any click on those views raises a
 * NullPointerException.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExitFreeAdDialog_ViewBinding implements Unbinder {
  private View exitView;
  private View watchAdView;
  private View closeView;

  @UiThread
  public ExitFreeAdDialog_ViewBinding(ExitFreeAdDialog dialog, View view) {
    // Each lookup fails at construction if its id is missing from the inflated view.
    this.exitView = Utils.findRequiredView(view, 2131233515, "method 'onClick'");
    this.exitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });

    this.watchAdView = Utils.findRequiredView(view, 2131233986, "method 'onClick'");
    this.watchAdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });

    this.closeView = Utils.findRequiredView(view, 2131231485, "method 'onClick'");
    this.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        throw null;
      }
    });
  }


  /**
   * Throws IllegalStateException on every call, including the first, and leaves all three
   * listeners attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
