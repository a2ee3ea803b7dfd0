/*
 * Connects a MyBzListFragment to its inflated layout. The constructor looks up each required view
 * by id in the source view and stores it in the fragment's fields. It also attaches debounced
 * click listeners to three views, and all of them forward to the fragment's onViewClicked. unbind
 * reverses this by clearing those fields and detaching the listeners, and it may run once per
 * binding.
 */
package com.android.theme.xiu.app.minebzlist;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBzListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyBzListFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can remove
   * their listeners.
   */
  private View layoutDefaultView;

  private View btnLoginView;

  /**
   * Holds the btn_refresh view. The fragment has no field for that view, so this is its only
   * reference.
   */
  private View emptyClickAreaView;

  @UiThread
  public MyBzListFragment_ViewBinding(final MyBzListFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    layoutDefaultView = view;
    // The debouncing listener stops a burst of taps from calling onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", LinearLayout.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // btn_refresh is looked up only for its click, not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    emptyClickAreaView = view;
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
    MyBzListFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideos = null;
    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
    target.mLayoutLogin = null;
    target.mTvLogin = null;
    target.mBtnLogin = null;
    target.mLayoutEmpty = null;
    target.mTvEmpty = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    emptyClickAreaView.setOnClickListener(null);
    emptyClickAreaView = null;
  }
}
