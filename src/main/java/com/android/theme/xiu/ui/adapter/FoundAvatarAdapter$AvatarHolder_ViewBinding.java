/*
 * Binds the avatar icon and title views of a FoundAvatarAdapter.AvatarHolder and later releases
 * them. The constructor finds both views under the source view and fails if either is missing or
 * mistyped. unbind clears the fields and the target, so it can succeed only once.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FoundAvatarAdapter$AvatarHolder_ViewBinding implements Unbinder {
  private FoundAvatarAdapter.AvatarHolder target;

  @UiThread
  public FoundAvatarAdapter$AvatarHolder_ViewBinding(FoundAvatarAdapter.AvatarHolder target,
      View source) {
    this.target = target;

    target.mIvAvatarIcon = Utils.findRequiredViewAsType(source, R.id.iv_avatar_icon, "field 'mIvAvatarIcon'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundAvatarAdapter.AvatarHolder target = this.target;
    // Reaching here with a null target means bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatarIcon = null;
    target.mTvTitle = null;
  }
}
