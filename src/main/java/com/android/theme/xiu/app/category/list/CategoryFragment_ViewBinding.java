/*
 * Fills a CategoryFragment's view fields from views found under a root view and sends clicks on
 * the default layout and the retry view to the fragment's onViewClicked. unbind clears the fields
 * and listeners, and it may run only once per binding.
 */
package com.android.theme.xiu.app.category.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.android.theme.xiu.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept so unbind can remove the listener on the default layout.
   */
  private View layoutDefaultView;

  /**
   * Kept only for unbind, because the fragment has no field for the retry view.
   */
  private View actionView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing from source or the view has
    // the wrong type.
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvCategorys = Utils.findRequiredViewAsType(source, R.id.rv_categorys, "field 'mRvCategorys'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutDefault, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layoutDefault, "field 'mLayoutDefault'", LinearLayout.class);
    layoutDefaultView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "method 'onViewClicked'");
    actionView = view;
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
    CategoryFragment target = this.target;
    // A second call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mRvCategorys = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;

    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
