/*
 * Binds a SimpleDraweeView category icon, a hot TextView and a RelativeLayout container of a
 * wallpaper row into a VideoListNewAdapter.WallpaperViewHolder, and clears them in unbind. Unlike
 * the waterfall and search rows, hot here is a TextView under tv_hot rather than an ImageView
 * under iv_hot.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListNewAdapter$WallpaperViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.WallpaperViewHolder target;

  @UiThread
  public VideoListNewAdapter$WallpaperViewHolder_ViewBinding(VideoListNewAdapter.WallpaperViewHolder target,
      View source) {
    this.target = target;

    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.WallpaperViewHolder target = this.target;
    // Throwing when target is already null keeps unbind to one successful call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategoryIcon = null;
    target.mTvHot = null;
    target.constraintLayout = null;
  }
}
