/*
 * Fills and later clears the four view fields of a HomeFunctionDetailAdapter.TemplateViewHolder,
 * including the CircleImageView that its bind fills with the creator avatar. ButterKnife.bind,
 * called in the holder's constructor, finds this class by name and calls the constructor with the
 * holder and its item view.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFunctionDetailAdapter$TemplateViewHolder_ViewBinding implements Unbinder {
  private HomeFunctionDetailAdapter.TemplateViewHolder target;

  @UiThread
  public HomeFunctionDetailAdapter$TemplateViewHolder_ViewBinding(HomeFunctionDetailAdapter.TemplateViewHolder target,
      View source) {
    this.target = target;

    // Two of these ids are plain numbers and must equal the holder's @BindView values. Any missing
    // or mistyped view throws with the quoted field name.
    target.mIvImage = Utils.findRequiredViewAsType(source, 2131231602, "field 'mIvImage'", SimpleDraweeView.class);
    target.mIvImageNum = Utils.findRequiredViewAsType(source, R.id.iv_image_num, "field 'mIvImageNum'", ImageView.class);
    target.mCircleIvHead = Utils.findRequiredViewAsType(source, 2131231075, "field 'mCircleIvHead'", CircleImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionDetailAdapter.TemplateViewHolder target = this.target;
    // Nulling target first makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvImageNum = null;
    target.mCircleIvHead = null;
    target.mTvTitle = null;
  }
}
