/*
 * Binds the three views of a DiyMouldAdapter.DiyMouldHolder and later releases them. The
 * constructor looks up each view under the given source view, failing if one is missing or of
 * another type, and stores it in the holder's fields. unbind nulls those fields and the stored
 * target.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DiyMouldAdapter$DiyMouldHolder_ViewBinding implements Unbinder {
  private DiyMouldAdapter.DiyMouldHolder target;

  @UiThread
  public DiyMouldAdapter$DiyMouldHolder_ViewBinding(DiyMouldAdapter.DiyMouldHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, 2131231602, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyMouldAdapter.DiyMouldHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvDesc = null;
  }
}
