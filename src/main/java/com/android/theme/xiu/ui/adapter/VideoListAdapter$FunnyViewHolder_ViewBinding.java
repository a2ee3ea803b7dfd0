/*
 * Binds a VideoListAdapter.FunnyViewHolder to six views of its row layout: a SimpleDraweeView
 * cover, three ImageViews, a CardView and the root RelativeLayout. The constructor resolves each
 * by id within source, and unbind nulls every one of them after marking the binding cleared.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoListAdapter$FunnyViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.FunnyViewHolder target;

  @UiThread
  public VideoListAdapter$FunnyViewHolder_ViewBinding(VideoListAdapter.FunnyViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_hint, "field 'ivImageHint'", ImageView.class);
    // The CardView is found under the id cv, the same id the hot-search and video holders use for
    // their cardView field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, 2131232557, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.FunnyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivChatBg = null;
    target.ivPhoneBg = null;
    target.ivImageHint = null;
    target.cardView = null;
    target.llRoot = null;
  }
}
