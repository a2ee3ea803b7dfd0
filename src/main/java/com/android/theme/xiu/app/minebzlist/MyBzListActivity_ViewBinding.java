/*
 * Binds MyBzListActivity's title view and back-button click against a given root view. The
 * constructor fails if either view is absent from the layout, and unbind() reverses both bindings.
 */
package com.android.theme.xiu.app.minebzlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

/**
 * Wires tvTitle and the back button's click to MyBzListActivity. unbind() may run only once per
 * instance.
 */
public class MyBzListActivity_ViewBinding implements Unbinder {
  private MyBzListActivity activity;

  private View clickView;

  @UiThread
  public MyBzListActivity_ViewBinding(MyBzListActivity activity, View view) {
    this.activity = activity;

    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);

    view = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
    clickView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBzListActivity activity = this.activity;
    // The activity reference doubles as the bound flag: it is cleared before the fields, so every
    // later call reaches the throw.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
