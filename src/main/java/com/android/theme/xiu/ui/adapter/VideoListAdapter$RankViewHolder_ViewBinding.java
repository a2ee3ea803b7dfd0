/*
 * Binds a VideoListAdapter.RankViewHolder to its row's views: a SimpleDraweeView background, a
 * name TextView, a cover ImageView and a RelativeLayout container. unbind nulls all four. The
 * constructor runs once per holder, and unbind throws if it is called again after clearing.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.RankViewHolder target;

  @UiThread
  public VideoListAdapter$RankViewHolder_ViewBinding(VideoListAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    target.mIvRankBackground = Utils.findRequiredViewAsType(source, R.id.iv_rank_background, "field 'mIvRankBackground'", SimpleDraweeView.class);
    target.mTvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankName'", TextView.class);
    // The cover is found by an integer id rather than an R field. As with the other lookups, a
    // missing view, or a view that is not an ImageView, makes the call throw.
    target.mIvVideoCover = Utils.findRequiredViewAsType(source, 2131231643, "field 'mIvVideoCover'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankBackground = null;
    target.mTvRankName = null;
    target.mIvVideoCover = null;
    target.constraintLayout = null;
  }
}
