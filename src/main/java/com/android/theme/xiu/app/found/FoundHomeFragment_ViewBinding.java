/*
 * Butter Knife binding for FoundHomeFragment: the constructor looks up each bound view in source,
 * assigns it to the fragment's field, and attaches debouncing click listeners that forward to
 * onViewClicked. Every view that gets a listener is also kept in a field here so unbind can detach
 * it. unbind clears the fragment's view fields and those listeners and can run only once.
 */
package com.android.theme.xiu.app.found;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class FoundHomeFragment_ViewBinding implements Unbinder {
  private FoundHomeFragment target;

  /**
   * These hold only the clickable views, named after their ids, so that unbind can remove their
   * listeners.
   */
  private View view2131232460;

  private View view2131233926;

  private View view2131233401;

  private View view2131233456;

  private View view2131231003;

  @UiThread
  public FoundHomeFragment_ViewBinding(FoundHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and its message names the field.
    target.mRlTodayRecommend = Utils.findRequiredViewAsType(source, R.id.rl_today_recommend, "field 'mRlTodayRecommend'", RelativeLayout.class);
    target.rvTodayRecommend = Utils.findRequiredViewAsType(source, R.id.rv_today_recommend, "field 'rvTodayRecommend'", RecyclerView.class);
    target.mRlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
    target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RecyclerView.class);
    target.mRlCollection = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'mRlCollection'", RelativeLayout.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
    target.mRlHotCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'mRlHotCategory'", RelativeLayout.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    // This view is both a field and a click target, so one lookup serves both: findRequiredView,
    // then castView for the field.
    view = Utils.findRequiredView(source, R.id.ll_default_layout, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default_layout, "field 'llDefault'", LinearLayout.class);
    view2131232460 = view;
    // DebouncingOnClickListener ignores further clicks until the first one is handled, so a double
    // tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // These numeric ids must match those in the fragment's @OnClick and its switch cases.
    view = Utils.findRequiredView(source, 2131233926, "method 'onViewClicked'");
    view2131233926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131233401, "method 'onViewClicked'");
    view2131233401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131233456, "method 'onViewClicked'");
    view2131233456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry_view, "method 'onViewClicked'");
    view2131231003 = view;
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
    FoundHomeFragment target = this.target;
    // target is cleared before the work is done, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.mRlTodayRecommend = null;
    target.rvTodayRecommend = null;
    target.mRlAvatar = null;
    target.rvAvatar = null;
    target.mRlCollection = null;
    target.rvCollection = null;
    target.mRlHotCategory = null;
    target.rvCategory = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    view2131232460.setOnClickListener(null);
    view2131232460 = null;
    view2131233926.setOnClickListener(null);
    view2131233926 = null;
    view2131233401.setOnClickListener(null);
    view2131233401 = null;
    view2131233456.setOnClickListener(null);
    view2131233456 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
