/*
 * Assigns the holder's cover image, name and image-count views by id when a row is created and
 * clears all three on unbind. unbind nulls its target before the fields, so calling it twice
 * throws IllegalStateException.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class MouldAdapter$MouldHolder_ViewBinding implements Unbinder {
  private MouldAdapter.MouldHolder target;

  @UiThread
  public MouldAdapter$MouldHolder_ViewBinding(MouldAdapter.MouldHolder target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is of another type, and the message names the
    // field.
    target.mIvImage = Utils.findRequiredViewAsType(source, 2131231602, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, 2131233617, "field 'mTvName'", TextView.class);
    target.mTvImgCount = Utils.findRequiredViewAsType(source, 2131233615, "field 'mTvImgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MouldAdapter.MouldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvImgCount = null;
  }
}
