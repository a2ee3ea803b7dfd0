/*
 * Connects MiguVrbtTipDialog to its layout. The constructor finds mTvTip and the confirm view in
 * source and routes that view's clicks to onViewClicked. unbind undoes both and leaves the
 * dialog's field null, so it may run only once.
 */
package com.galmevio.client.domain.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MiguVrbtTipDialog_ViewBinding implements Unbinder {
  private MiguVrbtTipDialog target;

  private View confirmView;

  @UiThread
  public MiguVrbtTipDialog_ViewBinding(final MiguVrbtTipDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTip = Utils.findRequiredViewAsType(source, 2131233914, "field 'mTvTip'", TextView.class);
    // findRequiredView fails rather than returning null when the id is absent, so binding stops
    // here for a layout without this view.
    view = Utils.findRequiredView(source, 2131233803, "method 'onViewClicked'");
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
    MiguVrbtTipDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
