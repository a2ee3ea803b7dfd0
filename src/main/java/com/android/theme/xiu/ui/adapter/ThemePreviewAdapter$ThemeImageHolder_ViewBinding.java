/*
 * Binds the four view fields of ThemePreviewAdapter.ThemeImageHolder to views found by id in the
 * holder's item view, and clears them again on unbind. The constructor must run before the holder
 * reads those fields.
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

public class ThemePreviewAdapter$ThemeImageHolder_ViewBinding implements Unbinder {
  private ThemePreviewAdapter.ThemeImageHolder target;

  @UiThread
  public ThemePreviewAdapter$ThemeImageHolder_ViewBinding(ThemePreviewAdapter.ThemeImageHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txCloudVideoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_lockscreen, "field 'mIvLockScreen'", SimpleDraweeView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemePreviewAdapter.ThemeImageHolder target = this.target;
    // Only one unbind per binding is allowed, because target is nulled next and a second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTXCloudVideoView = null;
    target.mIvLockScreen = null;
    target.mIvTip = null;
  }
}
