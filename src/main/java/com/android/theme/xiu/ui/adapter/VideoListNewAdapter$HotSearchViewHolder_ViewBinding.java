/*
 * Binds six views into a VideoListNewAdapter.HotSearchViewHolder: a SimpleDraweeView cover, chat
 * and phone background images, a hint image and a CardView, which are the same ids as the funny
 * row, plus one more ImageView. unbind releases all six and may succeed only once.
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

public class VideoListNewAdapter$HotSearchViewHolder_ViewBinding implements Unbinder {
  private VideoListNewAdapter.HotSearchViewHolder target;

  @UiThread
  public VideoListNewAdapter$HotSearchViewHolder_ViewBinding(VideoListNewAdapter.HotSearchViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    // mIvHighRes is an ImageView found under an id spelled tv_high_res, and since the lookup
    // checks only the runtime class, the layout must hold an ImageView there.
    target.mIvHighRes = Utils.findRequiredViewAsType(source, R.id.tv_high_res, "field 'mIvHighRes'", ImageView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_tip, "field 'ivImageHint'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListNewAdapter.HotSearchViewHolder target = this.target;
    // If the binding was already released, target is null and the call throws before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivChatBg = null;
    target.ivPhoneBg = null;
    target.mIvHighRes = null;
    target.ivImageHint = null;
    target.cardView = null;
  }
}
