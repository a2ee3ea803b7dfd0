/*
 * Attaches a user production row's views to its holder. The constructor finds the cover image, the
 * round avatar and the creator name by id in the row view, checks each type and assigns it, and
 * unbind clears the references and the target.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeUserProductionAdapter$HomeUserProductionHolder_ViewBinding implements Unbinder {
  private HomeUserProductionAdapter.HomeUserProductionHolder target;

  @UiThread
  public HomeUserProductionAdapter$HomeUserProductionHolder_ViewBinding(
      HomeUserProductionAdapter.HomeUserProductionHolder target, View source) {
    this.target = target;

    // This throws if any of the three ids is missing from the layout or is bound to another view
    // type.
    target.mIvImage = Utils.findRequiredViewAsType(source, 2131231637, "field 'mIvImage'", SimpleDraweeView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, 2131231512, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, 2131233477, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUserProductionAdapter.HomeUserProductionHolder target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvAvatar = null;
    target.mTvName = null;
  }
}
