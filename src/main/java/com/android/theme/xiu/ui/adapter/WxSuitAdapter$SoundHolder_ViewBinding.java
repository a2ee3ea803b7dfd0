/*
 * Connects a WxSuitAdapter.SoundHolder to its row's four views, including the sound play icon and
 * a CircleImageView cover. The constructor finds each view by id in source and stores it in the
 * holder. unbind nulls every field. Because this.target is cleared before the fields are, a second
 * unbind fails the null check and throws IllegalStateException.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.image.CircleImageView;

public class WxSuitAdapter$SoundHolder_ViewBinding implements Unbinder {
  private WxSuitAdapter.SoundHolder target;

  @UiThread
  public WxSuitAdapter$SoundHolder_ViewBinding(WxSuitAdapter.SoundHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", CircleImageView.class);
    target.mIvLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_lock_screen, "field 'mIvLockScreen'", ImageView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
    // mIvSoundPlay must exist in the sound row layout; unlike the nickname binding, this one fails
    // when the play icon id is absent.
    target.mIvSoundPlay = Utils.findRequiredViewAsType(source, R.id.iv_sound_play, "field 'mIvSoundPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxSuitAdapter.SoundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvLockScreen = null;
    target.mIvTip = null;
    target.mIvSoundPlay = null;
  }
}
