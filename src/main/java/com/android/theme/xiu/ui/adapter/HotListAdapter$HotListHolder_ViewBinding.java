/*
 * Links a hot list row's views to its holder: the rank text and the content text are found by id,
 * type-checked and stored, and unbind nulls them once.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotListAdapter$HotListHolder_ViewBinding implements Unbinder {
  private HotListAdapter.HotListHolder target;

  @UiThread
  public HotListAdapter$HotListHolder_ViewBinding(HotListAdapter.HotListHolder target, View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or holds another view type under it.
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, 2131233470, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotListAdapter.HotListHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositionTv = null;
    target.mContentTv = null;
  }
}
