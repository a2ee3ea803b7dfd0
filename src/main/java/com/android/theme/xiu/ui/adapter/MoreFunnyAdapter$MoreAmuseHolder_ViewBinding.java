/*
 * Looks up the holder's icon and title views by id when a row is created and nulls both fields on
 * unbind. unbind clears its target first, so a second call throws IllegalStateException.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class MoreFunnyAdapter$MoreAmuseHolder_ViewBinding implements Unbinder {
  private MoreFunnyAdapter.MoreAmuseHolder target;

  @UiThread
  public MoreFunnyAdapter$MoreAmuseHolder_ViewBinding(MoreFunnyAdapter.MoreAmuseHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not of the stated type, and the message names
    // the field.
    target.mIvFunnyIcon = Utils.findRequiredViewAsType(source, 2131231541, "field 'mIvFunnyIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFunnyAdapter.MoreAmuseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunnyIcon = null;
    target.mTvTitle = null;
  }
}
