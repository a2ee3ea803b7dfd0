/*
 * Binds CreationActivity's back view to onClick through a debouncing listener and removes that
 * listener on unbind.
 */
package com.android.theme.xiu.app.create;

import com.android.theme.xiu.R;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CreationActivity_ViewBinding implements Unbinder {
  private CreationActivity target;

  private View backView;

  @UiThread
  public CreationActivity_ViewBinding(final CreationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run once: a null target means it already ran, and a repeat call throws instead of
    // touching backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
