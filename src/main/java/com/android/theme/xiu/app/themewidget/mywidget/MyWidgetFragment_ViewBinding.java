/*
 * Connects MyWidgetFragment to its inflated layout: the constructor assigns the list and
 * empty-state views and routes cancel clicks to onViewClicked, and unbind clears those references
 * again.
 */
package com.android.theme.xiu.app.themewidget.mywidget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class MyWidgetFragment_ViewBinding implements Unbinder {
  private MyWidgetFragment target;

  private View cancelView;

  @UiThread
  public MyWidgetFragment_ViewBinding(final MyWidgetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another view type, so the layout
    // must contain both views.
    target.rvWidget = Utils.findRequiredViewAsType(source, R.id.rv_widget, "field 'rvWidget'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWidgetFragment target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWidget = null;
    target.llEmpty = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
