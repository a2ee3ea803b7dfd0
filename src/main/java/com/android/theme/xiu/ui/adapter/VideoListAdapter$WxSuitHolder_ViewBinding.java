package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.beizi.ad.R;

/**
 * Binds a WeChat suit card: its cover, the image hint, the phone and chat backgrounds, the card and its root.
 */
public class VideoListAdapter$WxSuitHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.WxSuitHolder target;

  @UiThread
  public VideoListAdapter$WxSuitHolder_ViewBinding(VideoListAdapter.WxSuitHolder target, View source) {
    this.target = target;

    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_hint, "field 'ivImageHint'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, 2131232557, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.WxSuitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivImageHint = null;
    target.ivPhoneBg = null;
    target.ivChatBg = null;
    target.cardView = null;
    target.rl_root = null;
  }
}
