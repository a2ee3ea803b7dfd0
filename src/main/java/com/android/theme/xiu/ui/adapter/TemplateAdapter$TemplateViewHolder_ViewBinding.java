/*
 * Fills the image and name fields of a TemplateAdapter.TemplateViewHolder from its item view, and
 * clears them again. The constructor looks up each view as a required view of the stated type, and
 * unbind releases the fields exactly once.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class TemplateAdapter$TemplateViewHolder_ViewBinding implements Unbinder {
 private TemplateAdapter.TemplateViewHolder target;

 @UiThread
 public TemplateAdapter$TemplateViewHolder_ViewBinding(TemplateAdapter.TemplateViewHolder target,
 View source) {
  this.target = target;

  target.mIvImage = Utils.findRequiredViewAsType(source, 2131231602, "field 'mIvImage'", SimpleDraweeView.class);
  target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
 }

 @Override
 @CallSuper
 public void unbind() {
  TemplateAdapter.TemplateViewHolder target = this.target;
  // A second unbind fails here, because the target reference is nulled before the fields are
  // cleared.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.mIvImage = null;
  target.mTvName = null;
 }
}
