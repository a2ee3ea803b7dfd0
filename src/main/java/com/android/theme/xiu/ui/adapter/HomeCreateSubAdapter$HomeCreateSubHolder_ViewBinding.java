/*
 * Connects a HomeCreateSubHolder to its view. The constructor fills the holder's two container
 * fields and two image fields by ID, and unbind sets them back to null.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeCreateSubAdapter$HomeCreateSubHolder_ViewBinding implements Unbinder {
  private HomeCreateSubAdapter.HomeCreateSubHolder target;

  @UiThread
  public HomeCreateSubAdapter$HomeCreateSubHolder_ViewBinding(
      HomeCreateSubAdapter.HomeCreateSubHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is missing or the view has another type, and the error
    // names the field.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", RelativeLayout.class);
    target.clContainerSquare = Utils.findRequiredViewAsType(source, R.id.cl_container_square, "field 'clContainerSquare'", RelativeLayout.class);
    target.ivProduction = Utils.findRequiredViewAsType(source, R.id.iv_production, "field 'ivProduction'", SimpleDraweeView.class);
    target.ivProductionSquare = Utils.findRequiredViewAsType(source, R.id.iv_production_square, "field 'ivProductionSquare'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCreateSubAdapter.HomeCreateSubHolder target = this.target;
    // Unbinding works only once: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.clContainerSquare = null;
    target.ivProduction = null;
    target.ivProductionSquare = null;
  }
}
