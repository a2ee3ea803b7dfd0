/*
 * Binds WxSuitCourseActivity's two rows and back button. Each row is looked up once, cast to
 * RelativeLayout for its field and also given a click listener, while the back button only gets a
 * listener. All three listeners call the activity's onClick with the tapped view. unbind clears
 * the fields and listeners once and throws if called again.
 */
package com.android.theme.xiu.app.wxsuit;

import com.beizi.ad.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WxSuitCourseActivity_ViewBinding implements Unbinder {
  private WxSuitCourseActivity target;

  private View viewNickName;

  private View viewSwitchPyq;

  private View viewBack;

  @UiThread
  public WxSuitCourseActivity_ViewBinding(final WxSuitCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131232915, "field 'rlNickName' and method 'onClick'");
    // castView throws with the quoted description if the found view is not a RelativeLayout, so
    // changing the row's type in the layout fails at bind time.
    target.rlNickName = Utils.castView(view, 2131232915, "field 'rlNickName'", RelativeLayout.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131232984, "field 'rlSwitchPyq' and method 'onClick'");
    target.rlSwitchPyq = Utils.castView(view, 2131232984, "field 'rlSwitchPyq'", RelativeLayout.class);
    viewSwitchPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxSuitCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNickName = null;
    target.rlSwitchPyq = null;

    // Detaching each listener drops its captured reference to the activity.
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewSwitchPyq.setOnClickListener(null);
    viewSwitchPyq = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
