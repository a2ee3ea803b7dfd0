/*
 * Fills and later clears the two view fields of a HomeFunctionDetailAdapter.WxSuitViewHolder: the
 * cover image and the apply text view. ButterKnife.bind, called in the holder's constructor, finds
 * this class by name.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFunctionDetailAdapter$WxSuitViewHolder_ViewBinding implements Unbinder {
  private HomeFunctionDetailAdapter.WxSuitViewHolder target;

  @UiThread
  public HomeFunctionDetailAdapter$WxSuitViewHolder_ViewBinding(HomeFunctionDetailAdapter.WxSuitViewHolder target,
      View source) {
    this.target = target;

    // Both ids are plain numbers matching the holder's @BindView values. A missing or mistyped
    // view throws.
    target.mIvThemeCover = Utils.findRequiredViewAsType(source, 2131231713, "field 'mIvThemeCover'", SimpleDraweeView.class);
    target.mTvApply = Utils.findRequiredViewAsType(source, 2131233393, "field 'mTvApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionDetailAdapter.WxSuitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind() throws here.
    this.target = null;

    target.mIvThemeCover = null;
    target.mTvApply = null;
  }
}
