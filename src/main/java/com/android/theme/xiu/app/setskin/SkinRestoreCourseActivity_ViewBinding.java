/*
 * Connects SkinRestoreCourseActivity to its layout: the constructor binds the tip TextView and
 * sends back-button clicks to onViewClicked. unbind() reverses both steps once, and a second call
 * throws.
 */
package com.android.theme.xiu.app.setskin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class SkinRestoreCourseActivity_ViewBinding implements Unbinder {
  private SkinRestoreCourseActivity target;

  /**
   * Kept so that unbind() can remove the back button's listener. The activity has no field for
   * this view.
   */
  private View backView;

  @UiThread
  public SkinRestoreCourseActivity_ViewBinding(final SkinRestoreCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when tv_tip is missing or is not a TextView, so a wrong layout fails here and not
    // later in initData.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap cannot call finish() twice.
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
    SkinRestoreCourseActivity target = this.target;
    // The target is cleared first, so any later call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
