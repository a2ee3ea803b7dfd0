/*
 * Binds a VideoListAdapter.VideoViewHolder to eight views of its row: a SimpleDraweeView cover, a
 * draft cover and a second ImageView, a draft count label, two CardViews, a title label and a
 * CheckBox. The constructor resolves each id inside source and assigns the holder field. unbind
 * clears target and then the same eight fields. Because both lists must match, adding a view means
 * editing both methods.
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

public class VideoListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.VideoViewHolder target;

  @UiThread
  public VideoListAdapter$VideoViewHolder_ViewBinding(VideoListAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivDraftCover = Utils.findRequiredViewAsType(source, R.id.iv_draft_cover, "field 'ivDraftCover'", ImageView.class);
    target.mIvDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'mIvDynamic'", ImageView.class);
    target.tvDraftCount = Utils.findRequiredViewAsType(source, R.id.tv_draft_count, "field 'tvDraftCount'", TextView.class);
    // Two CardViews are bound: cvDraft by cv_draft, and cardView by cv, which the funny and
    // hot-search holders also use.
    target.cvDraft = Utils.findRequiredViewAsType(source, R.id.cv_draft, "field 'cvDraft'", CardView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.VideoViewHolder target = this.target;
    // This throws if the bindings were already cleared, so unbind must be called at most once per
    // binder.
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
  }
}
