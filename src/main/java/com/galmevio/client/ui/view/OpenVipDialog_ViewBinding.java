/*
 * ButterKnife binder for OpenVipDialog: the constructor looks up the required tv_title TextView in
 * the source view and then throws NullPointerException, and unbind always throws
 * IllegalStateException.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenVipDialog_ViewBinding implements Unbinder {
  @UiThread
  public OpenVipDialog_ViewBinding(OpenVipDialog target, View source) {
    TextView titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
