/*
 * Connects a WxSuitAdapter.ThemeImageHolder to its row's views: a cover image, the
 * TXCloudVideoView the holder's video player draws into, a lock-screen image and a tip icon. The
 * constructor finds each view by id in source and stores it in the holder. unbind clears them
 * once; a repeated call throws IllegalStateException.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public class WxSuitAdapter$ThemeImageHolder_ViewBinding implements Unbinder {
  private WxSuitAdapter.ThemeImageHolder target;

  @UiThread
  public WxSuitAdapter$ThemeImageHolder_ViewBinding(WxSuitAdapter.ThemeImageHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    // The lock-screen view is looked up as SimpleDraweeView, matching the holder's field, because
    // ThemeImageHolder.bind loads images into it and not only resources.
    target.mIvLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_lock_screen, "field 'mIvLockScreen'", SimpleDraweeView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxSuitAdapter.ThemeImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTXCloudVideoView = null;
    target.mIvLockScreen = null;
    target.mIvTip = null;
  }
}
