/*
 * Looks up the title TextView of a SubColumnsAdapter.SubColumnHolder in the source view, failing
 * with the field name if it is missing or not a TextView. unbind clears the target and the field,
 * and a second call throws IllegalStateException.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class SubColumnsAdapter$SubColumnHolder_ViewBinding implements Unbinder {
  private SubColumnsAdapter.SubColumnHolder target;

  @UiThread
  public SubColumnsAdapter$SubColumnHolder_ViewBinding(SubColumnsAdapter.SubColumnHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubColumnsAdapter.SubColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
