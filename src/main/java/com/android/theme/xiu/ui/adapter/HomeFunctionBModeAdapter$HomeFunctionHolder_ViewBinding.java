/*
 * Binds the ten view fields of HomeFunctionBModeAdapter.HomeFunctionHolder to views in its row and
 * nulls them on unbind. The ids and view classes match those of the create holder's binder, and
 * since the two holders inflate different layouts, each of those layouts needs every one of these
 * ids with a matching view class.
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

public class HomeFunctionBModeAdapter$HomeFunctionHolder_ViewBinding implements Unbinder {
  private HomeFunctionBModeAdapter.HomeFunctionHolder target;

  @UiThread
  public HomeFunctionBModeAdapter$HomeFunctionHolder_ViewBinding(
      HomeFunctionBModeAdapter.HomeFunctionHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name in
    // its message, so a layout mismatch shows up when the holder is created rather than later in
    // bind.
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
    HomeFunctionBModeAdapter.HomeFunctionHolder target = this.target;
    // A second unbind throws because the first already set target to null; the fields are cleared
    // only after this guard.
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
