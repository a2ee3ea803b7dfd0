/*
 * Fills the five view fields of a TemplateAdapter.TemplateViewHomeCardHolder from its item view,
 * and clears them again. The constructor resolves each id with Utils.findRequiredViewAsType, which
 * uses the quoted field description in its error message. The fields stay set until unbind. unbind
 * nulls the target before clearing the fields, so it can run only once per binding.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TemplateAdapter$TemplateViewHomeCardHolder_ViewBinding implements Unbinder {
 private TemplateAdapter.TemplateViewHomeCardHolder target;

 @UiThread
 public TemplateAdapter$TemplateViewHomeCardHolder_ViewBinding(
   TemplateAdapter.TemplateViewHomeCardHolder target, View source) {
  this.target = target;

  // These resource ids must match the @BindView ids declared on the holder fields; a change on one
  // side must be mirrored on the other.
  target.mIvImage = Utils.findRequiredViewAsType(source, 2131231602, "field 'mIvImage'", SimpleDraweeView.class);
  target.mIvImageNum = Utils.findRequiredViewAsType(source, R.id.iv_image_num, "field 'mIvImageNum'", ImageView.class);
  target.mCircleIvHead = Utils.findRequiredViewAsType(source, 2131231075, "field 'mCircleIvHead'", CircleImageView.class);
  target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  target.mRlBottom = Utils.findRequiredViewAsType(source, 2131232848, "field 'mRlBottom'", RelativeLayout.class);
 }

 @Override
 @CallSuper
 public void unbind() {
  TemplateAdapter.TemplateViewHomeCardHolder target = this.target;
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.mIvImage = null;
  target.mIvImageNum = null;
  target.mCircleIvHead = null;
  target.mTvTitle = null;
  target.mRlBottom = null;
 }
}
