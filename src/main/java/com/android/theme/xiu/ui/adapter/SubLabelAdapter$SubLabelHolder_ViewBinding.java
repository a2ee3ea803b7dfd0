/*
 * Looks up the name TextView of a SubLabelAdapter.SubLabelHolder in the source view, failing with
 * the field name if it is missing or has another type. unbind nulls the target and the field, and
 * a second call throws IllegalStateException.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubLabelAdapter$SubLabelHolder_ViewBinding implements Unbinder {
  private SubLabelAdapter.SubLabelHolder target;

  @UiThread
  public SubLabelAdapter$SubLabelHolder_ViewBinding(SubLabelAdapter.SubLabelHolder target,
      View source) {
    this.target = target;

    target.mTvSubLabelName = Utils.findRequiredViewAsType(source, 2131233797, "field 'mTvSubLabelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLabelAdapter.SubLabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubLabelName = null;
  }
}
