/*
 * Binds WidgetConfigActivity's views and click handlers by id, and clears them again on unbind.
 * The back icon and the more_widgets view both route to onViewClicked through debouncing
 * listeners. Both click views are kept so unbind can detach their listeners. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.android.theme.xiu.app.themewidget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WidgetConfigActivity_ViewBinding implements Unbinder {
  private WidgetConfigActivity target;

  private View ivBackView;

  private View moreWidgetsView;

  @UiThread
  public WidgetConfigActivity_ViewBinding(WidgetConfigActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WidgetConfigActivity_ViewBinding(final WidgetConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvWidget = Utils.findRequiredViewAsType(source, R.id.rv_widget, "field 'mRvWidget'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    // more_widgets has no field, only a click handler, so it is looked up with findRequiredView
    // and kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.more_widgets, "method 'onViewClicked'");
    moreWidgetsView = view;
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
    WidgetConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTvTitle = null;
    target.mRvWidget = null;
    target.mLlEmpty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    moreWidgetsView.setOnClickListener(null);
    moreWidgetsView = null;
  }
}
