/*
 * Connects a WxSuitAdapter.NickNameHolder to its row's three views. The constructor finds each
 * view by id in source and stores it in the matching holder field. unbind nulls those fields
 * again. Each binding can be unbound once; a second call throws IllegalStateException.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WxSuitAdapter$NickNameHolder_ViewBinding implements Unbinder {
  private WxSuitAdapter.NickNameHolder target;

  @UiThread
  public WxSuitAdapter$NickNameHolder_ViewBinding(WxSuitAdapter.NickNameHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when source lacks the id or the view has another type,
    // so the constructor never leaves a field null.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mIvLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_lock_screen, "field 'mIvLockScreen'", ImageView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxSuitAdapter.NickNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvLockScreen = null;
    target.mIvTip = null;
  }
}
