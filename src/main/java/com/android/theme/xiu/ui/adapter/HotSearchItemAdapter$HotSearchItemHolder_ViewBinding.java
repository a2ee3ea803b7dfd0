/*
 * Binds a hot search keyword row. The constructor finds the content container, the rank text and
 * the keyword text by id in the row view, checks each type and stores it on the holder, while
 * unbind clears those three fields and the target.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HotSearchItemAdapter$HotSearchItemHolder_ViewBinding implements Unbinder {
  private HotSearchItemAdapter.HotSearchItemHolder target;

  @UiThread
  public HotSearchItemAdapter$HotSearchItemHolder_ViewBinding(
      HotSearchItemAdapter.HotSearchItemHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at this point, so the row layout has to
    // include all three.
    target.mLlContent = Utils.findRequiredViewAsType(source, 2131232457, "field 'mLlContent'", LinearLayout.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, 2131233470, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchItemAdapter.HotSearchItemHolder target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mTvPosition = null;
    target.mTvContent = null;
  }
}
