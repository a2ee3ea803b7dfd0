/*
 * Butter Knife binding for WallPaperTimeSetDialog. The constructor requires view 2131233642 to
 * exist and be a TextView, then throws a NullPointerException through throw null. unbind always
 * throws IllegalStateException.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WallPaperTimeSetDialog_ViewBinding implements Unbinder {

  @UiThread
  public WallPaperTimeSetDialog_ViewBinding(WallPaperTimeSetDialog target, View source) {
      TextView oneDayView = Utils.castView(Utils.findRequiredView(source, 2131233642,
              "field 'mTvOneDay' and method 'onViewClicked'"), 2131233642, "field 'mTvOneDay'", TextView.class);
      throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
      throw new IllegalStateException("Bindings already cleared.");

  }
}
