/*
 * Binds MoreFunctionActivity's views and click handling to its inflated layout. The constructor
 * looks up each required view by id and stores it in the activity's fields. It also attaches
 * debounced click listeners to ll_default, back and bt_retry, and each of these calls
 * onViewClicked. unbind clears those fields and detaches the listeners, and it may run only once.
 */
package com.android.theme.xiu.app.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class MoreFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MoreFunctionActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View llDefaultView;

  private View backView;

  private View retryView;

  @UiThread
  public MoreFunctionActivity_ViewBinding(final MoreFunctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    target.rvFunnyHome = Utils.findRequiredViewAsType(source, R.id.rv_funny_home, "field 'rvFunnyHome'", RecyclerView.class);
    // ll_default is both a field and a click target, so it is looked up once, then cast and
    // listened to.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_retry, "method 'onViewClicked'");
    retryView = view;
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
    MoreFunctionActivity target = this.target;
    // A second call to unbind throws here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunnyHome = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    // Removing the listeners drops the views' references to the activity through target.
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
