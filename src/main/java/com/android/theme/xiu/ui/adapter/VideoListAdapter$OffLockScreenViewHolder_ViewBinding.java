/*
 * Binds the one cover SimpleDraweeView of a VideoListAdapter.OffLockScreenViewHolder, found by id
 * iv_video_cover in the row, and releases it on unbind.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$OffLockScreenViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.OffLockScreenViewHolder target;

  @UiThread
  public VideoListAdapter$OffLockScreenViewHolder_ViewBinding(
      VideoListAdapter.OffLockScreenViewHolder target, View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.OffLockScreenViewHolder target = this.target;
    // The null check turns a second unbind into an IllegalStateException; target is cleared before
    // the field so that the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
  }
}
