/*
 * Binding for `SetAgainDialog`. The constructor looks up the required `content_view` view and then
 * always throws `NullPointerException` through `throw null`. `unbind()` always throws
 * `IllegalStateException`.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelix.xiu.R;

public class SetAgainDialog_ViewBinding implements Unbinder {
  @UiThread
  public SetAgainDialog_ViewBinding(SetAgainDialog target, View source) {
    TextView contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
