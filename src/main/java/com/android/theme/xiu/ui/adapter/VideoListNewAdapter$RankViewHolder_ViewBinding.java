/*
 * Binds the background image, name text, cover image and container of a ranking row into a
 * VideoListNewAdapter.RankViewHolder, and nulls them again in unbind.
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

public class VideoListNewAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.RankViewHolder target;

  @UiThread
  public VideoListNewAdapter$RankViewHolder_ViewBinding(VideoListNewAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    // The background must be a SimpleDraweeView, or the class check inside the lookup throws.
    target.mIvRankBackground = Utils.findRequiredViewAsType(source, R.id.iv_rank_background, "field 'mIvRankBackground'", SimpleDraweeView.class);
    target.mTvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'mTvRankName'", TextView.class);
    // The cover id is given as a plain int literal rather than an R.id constant, and the view
    // found there must be an ImageView.
    target.mIvVideoCover = Utils.findRequiredViewAsType(source, 2131231643, "field 'mIvVideoCover'", ImageView.class);
    // Despite its name, constraintLayout is bound as a RelativeLayout, so the view under this id
    // must be a RelativeLayout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankBackground = null;
    target.mTvRankName = null;
    target.mIvVideoCover = null;
    target.constraintLayout = null;
  }
}
