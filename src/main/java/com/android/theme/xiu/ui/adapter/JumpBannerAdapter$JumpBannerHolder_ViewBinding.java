/*
 * Binds the banner holder's image field to its view by resource id when a row is created and
 * clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class JumpBannerAdapter$JumpBannerHolder_ViewBinding implements Unbinder {
  private JumpBannerAdapter.JumpBannerHolder target;

  @UiThread
  public JumpBannerAdapter$JumpBannerHolder_ViewBinding(JumpBannerAdapter.JumpBannerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is of another type, and names the
    // field in the message.
    target.mIvImage = Utils.findRequiredViewAsType(source, 2131233140, "field 'mIvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpBannerAdapter.JumpBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}
