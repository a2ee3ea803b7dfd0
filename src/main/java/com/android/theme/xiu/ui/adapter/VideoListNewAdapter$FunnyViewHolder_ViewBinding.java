/*
 * Binds five views of a video row into a VideoListNewAdapter.FunnyViewHolder and clears them on
 * unbind: a SimpleDraweeView cover, three ImageViews and a CardView. Lookup is eager, so a missing
 * id or wrong view type surfaces when the constructor runs rather than at first use.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beizi.ad.R;

public class VideoListNewAdapter$FunnyViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.FunnyViewHolder target;

  @UiThread
  public VideoListNewAdapter$FunnyViewHolder_ViewBinding(VideoListNewAdapter.FunnyViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    // The field ivImageHint is found under the iv_image_tip id, so renaming either side must keep
    // the pair matched.
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_tip, "field 'ivImageHint'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.FunnyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivChatBg = null;
    target.ivPhoneBg = null;
    target.ivImageHint = null;
    target.cardView = null;
  }
}
