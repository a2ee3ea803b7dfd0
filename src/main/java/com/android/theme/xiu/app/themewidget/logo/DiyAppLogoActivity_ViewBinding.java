/*
 * Connects DiyAppLogoActivity's ButterKnife annotations to its views. The constructor looks up
 * rv_app into mRvApp and puts a debouncing click listener on each of the four buttons, forwarding
 * each click to onViewClicked; unbind removes those listeners and clears the references.
 */
package com.android.theme.xiu.app.themewidget.logo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class DiyAppLogoActivity_ViewBinding implements Unbinder {
  private DiyAppLogoActivity target;

  /**
   * These fields keep each button so unbind can detach its listener: view7f0802c9 holds
   * back_button, view7f080b6f permission_button, view7f080a5f add_button and view7f080b2e
   * save_button.
   */
  private View view7f0802c9;

  private View view7f080b6f;

  private View view7f080a5f;

  private View view7f080b2e;

  @UiThread
  public DiyAppLogoActivity_ViewBinding(DiyAppLogoActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiyAppLogoActivity_ViewBinding(final DiyAppLogoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has the wrong type.
    target.mRvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'mRvApp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_button, "method 'onViewClicked'");
    view7f080b6f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_button, "method 'onViewClicked'");
    view7f080a5f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onViewClicked'");
    view7f080b2e = view;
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
    DiyAppLogoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvApp = null;

    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
    view7f080b6f.setOnClickListener(null);
    view7f080b6f = null;
    view7f080a5f.setOnClickListener(null);
    view7f080a5f = null;
    view7f080b2e.setOnClickListener(null);
    view7f080b2e = null;
  }
}
