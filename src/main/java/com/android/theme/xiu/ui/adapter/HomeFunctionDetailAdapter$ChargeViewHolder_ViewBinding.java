/*
 * Fills and later clears the three SimpleDraweeView fields of a
 * HomeFunctionDetailAdapter.ChargeViewHolder. ButterKnife.bind, called in the holder's
 * constructor, finds this class by name and calls the constructor with the holder and its item
 * view.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFunctionDetailAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
  private HomeFunctionDetailAdapter.ChargeViewHolder target;

  @UiThread
  public HomeFunctionDetailAdapter$ChargeViewHolder_ViewBinding(HomeFunctionDetailAdapter.ChargeViewHolder target,
      View source) {
    this.target = target;

    // A view that is absent from the layout, or of another type, throws with the quoted field name
    // in the message.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", SimpleDraweeView.class);
    target.ivVideoCoverGif = Utils.findRequiredViewAsType(source, R.id.iv_video_cover_gif, "field 'ivVideoCoverGif'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionDetailAdapter.ChargeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind() fails at the check above.
    this.target = null;

    target.ivVideoCover = null;
    target.ivBottom = null;
    target.ivVideoCoverGif = null;
  }
}
