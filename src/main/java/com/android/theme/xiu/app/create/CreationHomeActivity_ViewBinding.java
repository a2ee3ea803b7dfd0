/*
 * Wires CreationHomeActivity's back view to onClick through a debouncing listener and detaches it
 * on unbind.
 */
package com.android.theme.xiu.app.create;

import com.android.theme.xiu.R;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CreationHomeActivity_ViewBinding implements Unbinder {
  private CreationHomeActivity target;

  private View backView;

  @UiThread
  public CreationHomeActivity_ViewBinding(final CreationHomeActivity target, View source) {
    this.target = target;

    View view;
    // If the back view is absent, findRequiredView throws, and its message includes this
    // description string.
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
    // A null target means unbind already ran; a repeat call throws rather than touching backView,
    // which would by then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
