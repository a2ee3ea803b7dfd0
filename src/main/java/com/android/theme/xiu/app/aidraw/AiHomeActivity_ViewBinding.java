/*
 * Connects AiHomeActivity to its inflated views: the constructor assigns tvTitle and wires the
 * back button to onViewClicked, and unbind undoes both.
 */
package com.android.theme.xiu.app.aidraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class AiHomeActivity_ViewBinding implements Unbinder {
  private AiHomeActivity target;

  private View backButton;

  @UiThread
  public AiHomeActivity_ViewBinding(final AiHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookups throw if the id is missing from the layout, so the layout must contain both
    // views.
    view = Utils.findRequiredView(source, R.id.bt_full_back, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiHomeActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
