/*
 * Binds the three Fresco SimpleDraweeView image slots of a VideoListAdapter.ChargeViewHolder to
 * views inside the row's layout, and clears them again on unbind. Binding happens once, in the
 * constructor; unbind reverses it and refuses a second call.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ChargeViewHolder target;

  @UiThread
  public VideoListAdapter$ChargeViewHolder_ViewBinding(VideoListAdapter.ChargeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // found is not a SimpleDraweeView, so a layout change shows up at bind time.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", SimpleDraweeView.class);
    target.ivVideoCoverGif = Utils.findRequiredViewAsType(source, R.id.iv_video_cover_gif, "field 'ivVideoCoverGif'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ChargeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivBottom = null;
    target.ivVideoCoverGif = null;
  }
}
