/*
 * Binds nine views of a video row into a VideoListNewAdapter.VideoViewHolder: a SimpleDraweeView
 * cover, a draft cover with its count text and CardView, a dynamic marker, the main CardView, the
 * title, a selection CheckBox and one overlay view. The constructor fills every field before
 * returning, and unbind clears the same nine. A field added on one side must therefore be added on
 * the other, or it keeps its view after unbind.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListNewAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.VideoViewHolder target;

  @UiThread
  public VideoListNewAdapter$VideoViewHolder_ViewBinding(VideoListNewAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivDraftCover = Utils.findRequiredViewAsType(source, R.id.iv_draft_cover, "field 'ivDraftCover'", ImageView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    target.tvDraftCount = Utils.findRequiredViewAsType(source, R.id.tv_draft_count, "field 'tvDraftCount'", TextView.class);
    target.cvDraft = Utils.findRequiredViewAsType(source, R.id.cv_draft, "field 'cvDraft'", CardView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // mengceng uses findRequiredView rather than the typed variant, so only its presence is
    // checked and it may be a View of any class.
    target.mengceng = Utils.findRequiredView(source, R.id.iv_mengceng, "field 'mengceng'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.VideoViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivDraftCover = null;
    target.mIvDynamic = null;
    target.tvDraftCount = null;
    target.cvDraft = null;
    target.cardView = null;
    target.tvVideoTitle = null;
    target.checkBox = null;
    target.mengceng = null;
  }
}
