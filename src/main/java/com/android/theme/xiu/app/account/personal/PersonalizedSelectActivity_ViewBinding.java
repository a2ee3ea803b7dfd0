/*
 * Connects PersonalizedSelectActivity to its layout. The constructor stores the tab strip and the
 * pager in the activity's fields and routes taps on the close icon to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener and drops the activity
 * reference, and it may run only once.
 */
package com.android.theme.xiu.app.account.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.google.android.material.tabs.TabLayout;

public class PersonalizedSelectActivity_ViewBinding implements Unbinder {
  private PersonalizedSelectActivity target;

  private View viewClose;

  @UiThread
  public PersonalizedSelectActivity_ViewBinding(final PersonalizedSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlTopTab = Utils.findRequiredViewAsType(source, R.id.tlTopTab, "field 'tlTopTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The close icon gets no field; it is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    viewClose = view;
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
    PersonalizedSelectActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTopTab = null;
    target.viewPager = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
