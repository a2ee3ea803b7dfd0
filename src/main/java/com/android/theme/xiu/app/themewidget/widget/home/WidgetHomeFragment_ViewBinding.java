/*
 * Looks up the home fragment's views by resource id in a root view, stores them in the fragment's
 * fields, and routes clicks on three of them to the fragment's single onViewClicked method. The
 * constructor does all lookups and listener wiring at once. unbind undoes both: it nulls the
 * fragment's view fields and detaches the three listeners. The binding can be cleared only once,
 * since a second unbind throws.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;

public class WidgetHomeFragment_ViewBinding implements Unbinder {
  private WidgetHomeFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the next two fields do the
   * same for the other two clickable views.
   */
  private View view7f0802c9;

  private View view7f080892;

  private View view7f080866;

  @UiThread
  public WidgetHomeFragment_ViewBinding(final WidgetHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the quoted field name in its message, rather
    // than leaving the field null, when the id is missing or the view has another type.
    target.mRvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'mRvFunction'", RecyclerView.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.viewPagerTab_01, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewpager, "field 'customViewPager'", ViewPager.class);
    target.mHeadFunction = Utils.findRequiredViewAsType(source, R.id.llMoreFunction, "field 'mHeadFunction'", LinearLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", MarqueeTextView.class);
    // This view serves both as the mIvBack field and as a click source, so it is found once and
    // then cast, and the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0802c9 = view;
    // The debouncing listener suppresses rapid repeat clicks. All three listeners call the same
    // onViewClicked, so that method must tell the views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No fragment field is bound here; only the click handler is attached.
    view = Utils.findRequiredView(source, R.id.iv_my_widget, "method 'onViewClicked'");
    view7f080892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course, "method 'onViewClicked'");
    view7f080866 = view;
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
    WidgetHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a second unbind throw.
    this.target = null;

    target.mRvFunction = null;
    target.mTabListView = null;
    target.customViewPager = null;
    target.mHeadFunction = null;
    target.mRlSearch = null;
    target.mTvSearch = null;
    target.mIvBack = null;

    // Detaching the listeners drops the anonymous listeners, which capture the fragment, from the
    // views.
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
    view7f080892.setOnClickListener(null);
    view7f080892 = null;
    view7f080866.setOnClickListener(null);
    view7f080866 = null;
  }
}
