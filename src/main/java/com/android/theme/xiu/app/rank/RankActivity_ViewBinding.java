/*
 * Connects RankActivity to its layout. It looks up the tab strip, pager and empty layout by id and
 * stores them in the activity's fields, and it routes finish-button clicks to onClick through a
 * debouncing listener. unbind reverses this exactly once: it clears the fields and the listener,
 * and any later call throws IllegalStateException.
 */
package com.android.theme.xiu.app.rank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewFinish;

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, and the quoted field name labels the failure if the id is absent or
    // has another type.
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.mTabListView, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", ViewPager.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.mLayout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_ic_finish, "method 'onClick'");
    viewFinish = view;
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
    RankActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabListView = null;
    target.customViewPager = null;
    target.mLayoutEmpty = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
