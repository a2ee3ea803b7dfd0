/*
 * Attaches a debounced click listener to each of the praise dialog's three buttons, all calling
 * the dialog's onViewClicked, and removes them in unbind.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelix.xiu.R;

public class MarketPraiseDialog_ViewBinding implements Unbinder {
  private MarketPraiseDialog target;

  private View viewCancel;

  private View viewFeedback;

  private View viewSure;

  @UiThread
  public MarketPraiseDialog_ViewBinding(MarketPraiseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so all three buttons
    // must exist in it.
    view = Utils.findRequiredView(source, 2131233427, "method 'onViewClicked'");
    viewCancel = view;
    // Each listener forwards to the one handler, which tells the buttons apart by id; debouncing
    // drops a repeat click that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewSure = view;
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
    MarketPraiseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of touching views that were
    // already cleared.
    this.target = null;

    // No fields on the dialog were bound, so only the listeners and the held views need releasing.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
