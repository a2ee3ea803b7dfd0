/*
 * Binds a VideoListAdapter.HotSearchViewHolder to its row's views: a SimpleDraweeView cover, four
 * ImageViews and a CardView. It uses the same ids as the funny holder for the cover, both
 * backgrounds, the hint and the card, and adds iv_image_num. It binds no root layout.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$HotSearchViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.HotSearchViewHolder target;

  @UiThread
  public VideoListAdapter$HotSearchViewHolder_ViewBinding(
      VideoListAdapter.HotSearchViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw IllegalStateException with the
    // quoted field name in the message.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    target.ivImageNum = Utils.findRequiredViewAsType(source, R.id.iv_image_num, "field 'ivImageNum'", ImageView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_hint, "field 'ivImageHint'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.HotSearchViewHolder target = this.target;
    // Calling unbind twice is an error, not a no-op, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivChatBg = null;
    target.ivPhoneBg = null;
    target.ivImageNum = null;
    target.ivImageHint = null;
    target.cardView = null;
  }
}
