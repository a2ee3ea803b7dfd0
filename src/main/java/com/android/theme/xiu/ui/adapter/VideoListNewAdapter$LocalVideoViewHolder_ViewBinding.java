/*
 * Binds the cover ImageView, title TextView and selection CheckBox of a local-video row into a
 * VideoListNewAdapter.LocalVideoViewHolder, and drops them in unbind. The cover here is a plain
 * ImageView rather than a SimpleDraweeView, so the layout used for this holder must match that
 * class.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class VideoListNewAdapter$LocalVideoViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.LocalVideoViewHolder target;

  @UiThread
  public VideoListNewAdapter$LocalVideoViewHolder_ViewBinding(VideoListNewAdapter.LocalVideoViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.LocalVideoViewHolder target = this.target;
    // The first call sets target to null, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.tvVideoTitle = null;
    target.checkBox = null;
  }
}
