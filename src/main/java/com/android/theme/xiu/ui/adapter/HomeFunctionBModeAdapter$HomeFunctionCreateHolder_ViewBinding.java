/*
 * Looks up the ten views of HomeFunctionBModeAdapter.HomeFunctionCreateHolder in the row it is
 * given, stores them in the holder's fields, and clears them on unbind. ButterKnife.bind in the
 * holder's constructor creates this binder, so the layout that holder inflates must hold a view of
 * the right class for every id used here.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class HomeFunctionBModeAdapter$HomeFunctionCreateHolder_ViewBinding implements Unbinder {
  private HomeFunctionBModeAdapter.HomeFunctionCreateHolder target;

  @UiThread
  public HomeFunctionBModeAdapter$HomeFunctionCreateHolder_ViewBinding(
      HomeFunctionBModeAdapter.HomeFunctionCreateHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the field from its description
    // string when the id is absent from source or the view is not of the given class, so
    // construction stops at the first mismatch.
    target.ivFunctionBg = Utils.findRequiredViewAsType(source, 2131231539, "field 'ivFunctionBg'", SimpleDraweeView.class);
    target.ivFunctionIcon = Utils.findRequiredViewAsType(source, 2131231540, "field 'ivFunctionIcon'", SimpleDraweeView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, 2131231478, "field 'ivChat'", ImageView.class);
    target.ivSoundIcon = Utils.findRequiredViewAsType(source, 2131231688, "field 'ivSoundIcon'", ImageView.class);
    target.ivInputSkin = Utils.findRequiredViewAsType(source, 2131231570, "field 'ivInputSkin'", ImageView.class);
    target.ivPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    target.ivCharacterLockScreen = Utils.findRequiredViewAsType(source, 2131231473, "field 'ivCharacterLockScreen'", ImageView.class);
    target.ivChargeGif = Utils.findRequiredViewAsType(source, 2131231475, "field 'ivChargeGif'", SimpleDraweeView.class);
    target.ivBottomChargeCover = Utils.findRequiredViewAsType(source, 2131231448, "field 'ivBottomChargeCover'", SimpleDraweeView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionBModeAdapter.HomeFunctionCreateHolder target = this.target;
    // unbind works once: the target is dropped before the fields are nulled, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFunctionBg = null;
    target.ivFunctionIcon = null;
    target.ivChat = null;
    target.ivSoundIcon = null;
    target.ivInputSkin = null;
    target.ivPhoneBg = null;
    target.ivCharacterLockScreen = null;
    target.ivChargeGif = null;
    target.ivBottomChargeCover = null;
    target.cardView = null;
  }
}
