/*
 * Binds the single cover field of a VideoListAdapter.InputSkinViewHolder, a SimpleDraweeView, to a
 * view in its row, and nulls it on unbind.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$InputSkinViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.InputSkinViewHolder target;

  @UiThread
  public VideoListAdapter$InputSkinViewHolder_ViewBinding(
      VideoListAdapter.InputSkinViewHolder target, View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, 2131231558, "field 'ivVideoCover'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target first, so a repeated unbind throws IllegalStateException instead of quietly
    // succeeding.
    VideoListAdapter.InputSkinViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
  }
}
