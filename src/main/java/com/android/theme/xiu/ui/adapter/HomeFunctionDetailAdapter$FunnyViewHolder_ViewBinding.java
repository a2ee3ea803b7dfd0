/*
 * Fills and later clears the five view fields of a HomeFunctionDetailAdapter.FunnyViewHolder,
 * looking up the same ids as the ChatSkinViewHolder binding. ButterKnife.bind, called in the
 * holder's constructor, finds this class by name and passes in the holder and its item view.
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

public class HomeFunctionDetailAdapter$FunnyViewHolder_ViewBinding implements Unbinder {
  private HomeFunctionDetailAdapter.FunnyViewHolder target;

  @UiThread
  public HomeFunctionDetailAdapter$FunnyViewHolder_ViewBinding(HomeFunctionDetailAdapter.FunnyViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is missing from the layout or the view is not of the requested
    // class.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivChatBg = Utils.findRequiredViewAsType(source, R.id.iv_chat_bg, "field 'ivChatBg'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    target.ivImageHint = Utils.findRequiredViewAsType(source, R.id.iv_image_hint, "field 'ivImageHint'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionDetailAdapter.FunnyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second call throw.
    this.target = null;

    target.ivVideoCover = null;
    target.ivChatBg = null;
    target.ivPhoneBg = null;
    target.ivImageHint = null;
    target.cardView = null;
  }
}
