/*
 * Butter Knife binding for SpecialHomeFragment: the constructor finds the four bound views in the
 * inflated layout, stores them in the fragment's fields and sends clicks on ll_default and
 * iv_retry to onViewClicked; unbind undoes all of it.
 */
package com.android.theme.xiu.app.special.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialHomeFragment_ViewBinding implements Unbinder {
  private SpecialHomeFragment target;

  /**
   * Kept so unbind can remove the click listener; there is no llDefault field access here after
   * binding.
   */
  private View llDefaultView;

  private View retryView;

  @UiThread
  public SpecialHomeFragment_ViewBinding(final SpecialHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_retry, "method 'onViewClicked'");
    retryView = view;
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
    SpecialHomeFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.rvCollect = null;
    target.llDefault = null;
    target.llEmpty = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so it is not kept
    // alive through the views.
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
