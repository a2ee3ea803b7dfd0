/*
 * ButterKnife binder for OpenVipErrorDialog: the constructor looks up the required tv_message
 * TextView in the source view and then throws NullPointerException, and unbind always throws
 * IllegalStateException.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenVipErrorDialog_ViewBinding implements Unbinder {
  @UiThread
  public OpenVipErrorDialog_ViewBinding(OpenVipErrorDialog target, View source) {
    TextView messageView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
