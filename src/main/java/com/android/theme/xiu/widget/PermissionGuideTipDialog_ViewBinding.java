/*
 * Binds a PermissionGuideTipDialog's views and sends clicks on two of them to the dialog's
 * onViewClicked, then undoes both in unbind. The constructor finds each view by id in the source
 * root and assigns it to a dialog field. The two clickable views are also kept here, so unbind can
 * detach their listeners after it clears the fields.
 */
package com.android.theme.xiu.widget;

import com.beizi.ad.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionGuideTipDialog_ViewBinding implements Unbinder {
  private PermissionGuideTipDialog target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View btnPermisionRepairView;

  private View closeView;

  @UiThread
  public PermissionGuideTipDialog_ViewBinding(PermissionGuideTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvRepairTip = Utils.findRequiredViewAsType(source, R.id.tv_repair_tip, "field 'tvRepairTip'", TextView.class);
    target.ivRepair = Utils.findRequiredViewAsType(source, R.id.iv_repair, "field 'ivRepair'", ImageView.class);
    // The button needs a field and a click listener, so it is fetched once untyped, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_permision_repair, "field 'btnPermisionRepair' and method 'onViewClicked'");
    target.btnPermisionRepair = Utils.castView(view, R.id.btn_permision_repair, "field 'btnPermisionRepair'", Button.class);
    btnPermisionRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view gets a listener but no dialog field, so closeView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideTipDialog target = this.target;
    // A second unbind call throws here because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepairTip = null;
    target.ivRepair = null;
    target.btnPermisionRepair = null;

    btnPermisionRepairView.setOnClickListener(null);
    btnPermisionRepairView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
