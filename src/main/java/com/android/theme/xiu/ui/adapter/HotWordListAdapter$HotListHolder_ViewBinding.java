/*
 * Binds the rank and content text views of a HotWordListAdapter.HotListHolder from a row view,
 * requiring both ids to exist as TextViews, and nulls them again on unbind. A second unbind
 * throws, since the first call drops the target.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotWordListAdapter$HotListHolder_ViewBinding implements Unbinder {
  private HotWordListAdapter.HotListHolder target;

  @UiThread
  public HotWordListAdapter$HotListHolder_ViewBinding(HotWordListAdapter.HotListHolder target,
      View source) {
    this.target = target;

    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, 2131233470, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWordListAdapter.HotListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositionTv = null;
    target.mContentTv = null;
  }
}
