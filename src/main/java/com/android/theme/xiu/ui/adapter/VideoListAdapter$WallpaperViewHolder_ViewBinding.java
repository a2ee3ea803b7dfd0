/*
 * Binds a VideoListAdapter.WallpaperViewHolder to a category icon SimpleDraweeView, a TextView
 * with id tv_hot and a RelativeLayout container, then nulls them on unbind.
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

public class VideoListAdapter$WallpaperViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.WallpaperViewHolder target;

  @UiThread
  public VideoListAdapter$WallpaperViewHolder_ViewBinding(
      VideoListAdapter.WallpaperViewHolder target, View source) {
    this.target = target;

    target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'", SimpleDraweeView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    // The view under constraint_layout must be a RelativeLayout, the same type the rank holder
    // expects for that id; any other class makes this lookup throw.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    VideoListAdapter.WallpaperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategoryIcon = null;
    target.mTvHot = null;
    target.constraintLayout = null;
  }
}
