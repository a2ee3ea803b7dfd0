/*
 * Binds this activity's views with Butter Knife. The constructor finds the switch image and the
 * two clickable views in source, puts the image into the activity field, and routes both clicks to
 * target.onClick. unbind undoes all of this and may run only once.
 */
package com.android.theme.xiu.app.pet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class PetSettingActivity_ViewBinding implements Unbinder {
  private PetSettingActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View selectPetSetView;

  private View backView;

  @UiThread
  public PetSettingActivity_ViewBinding(final PetSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, and the quoted text names the field in the error
    // message.
    target.mIvSwitchSelectPet = Utils.findRequiredViewAsType(source, R.id.iv_switch_select_pet, "field 'mIvSwitchSelectPet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_pet_set, "method 'onClick'");
    selectPetSetView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not flip the
    // preference twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetSettingActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSwitchSelectPet = null;

    // Detaching the listeners stops the views from holding a reference to the activity through
    // target.
    selectPetSetView.setOnClickListener(null);
    selectPetSetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
