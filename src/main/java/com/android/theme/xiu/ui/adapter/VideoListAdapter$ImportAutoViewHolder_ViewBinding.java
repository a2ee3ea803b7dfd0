/*
 * Binds a VideoListAdapter.ImportAutoViewHolder to a SimpleDraweeView cover and a TextView with id
 * tv_add_wallpaper, and releases both on unbind.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$ImportAutoViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ImportAutoViewHolder target;

  @UiThread
  public VideoListAdapter$ImportAutoViewHolder_ViewBinding(
      VideoListAdapter.ImportAutoViewHolder target, View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.tvAddWallpaper = Utils.findRequiredViewAsType(source, R.id.tv_add_wallpaper, "field 'tvAddWallpaper'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a second unbind throws instead of repeating the
    // work, and the holder stops pointing at the row's views.
    VideoListAdapter.ImportAutoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.tvAddWallpaper = null;
  }
}
