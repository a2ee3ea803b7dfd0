/*
 * Fills and later clears the two view fields of a HomeFunctionDetailAdapter.InputSkinViewHolder.
 * ButterKnife.bind, called in the holder's constructor, finds this class by name and calls this
 * constructor.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFunctionDetailAdapter$InputSkinViewHolder_ViewBinding implements Unbinder {
  private HomeFunctionDetailAdapter.InputSkinViewHolder target;

  @UiThread
  public HomeFunctionDetailAdapter$InputSkinViewHolder_ViewBinding(HomeFunctionDetailAdapter.InputSkinViewHolder target,
      View source) {
    this.target = target;

    // This id is a plain number and must equal the holder's @BindView value. A missing or mistyped
    // view throws with the field named in the message.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, 2131231558, "field 'ivVideoCover'", SimpleDraweeView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.id_iv_image, "field 'ivPreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionDetailAdapter.InputSkinViewHolder target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.ivPreview = null;
  }
}
