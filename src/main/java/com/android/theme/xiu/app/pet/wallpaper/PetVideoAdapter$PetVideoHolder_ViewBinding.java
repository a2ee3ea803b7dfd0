/*
 * Binder that fills a PetVideoHolder's video-view and thumbnail fields from its item view, then
 * clears them on unbind. The constructor looks each view up by id and throws if it is missing or
 * of the wrong type. unbind works once: it nulls its target and throws on a second call.
 */
package com.android.theme.xiu.app.pet.wallpaper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.R;

public class PetVideoAdapter$PetVideoHolder_ViewBinding implements Unbinder {
  private PetVideoAdapter.PetVideoHolder target;

  @UiThread
  public PetVideoAdapter$PetVideoHolder_ViewBinding(PetVideoAdapter.PetVideoHolder target,
      View source) {
    this.target = target;

    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.txvv_app_detail, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.memo_thumb, "field 'mIvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetVideoAdapter.PetVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.mIvImage = null;
  }
}
