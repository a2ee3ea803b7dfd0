/*
 * Connects a WidgetSuitDetailActivity to its views. The constructor looks up the title text, the
 * image and two clickable views, and fails if any of them is absent. Both clicks are routed to the
 * activity's onViewClicked through a debouncing listener. unbind clears those fields and listeners
 * and may run only once.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WidgetSuitDetailActivity_ViewBinding implements Unbinder {
  private WidgetSuitDetailActivity target;

  /**
   * Kept so that unbind can detach the listener from the back view.
   */
  private View view7f0802c9;

  private View view7f080bea;

  @UiThread
  public WidgetSuitDetailActivity_ViewBinding(WidgetSuitDetailActivity target) {
    // Without a given source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WidgetSuitDetailActivity_ViewBinding(final WidgetSuitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.id_iv_image, "field 'mIvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_back, "method 'onViewClicked'");
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_widget, "method 'onViewClicked'");
    view7f080bea = view;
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
    WidgetSuitDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;

    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
    view7f080bea.setOnClickListener(null);
    view7f080bea = null;
  }
}
