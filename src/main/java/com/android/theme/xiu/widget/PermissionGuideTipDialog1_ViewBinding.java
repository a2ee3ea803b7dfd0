/*
 * ButterKnife binding for PermissionGuideTipDialog1. It fills the tip text, icon and repair button
 * fields, and sends clicks on the repair button and the back view to onViewClicked through
 * debouncing listeners. unbind clears the fields, detaches both listeners, and throws if called a
 * second time.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class PermissionGuideTipDialog1_ViewBinding implements Unbinder {
  private PermissionGuideTipDialog1 target;

  private View repairButtonView;

  private View backView;

  @UiThread
  public PermissionGuideTipDialog1_ViewBinding(PermissionGuideTipDialog1 target, View source) {
    this.target = target;

    View view;
    target.tvRepairTip = Utils.findRequiredViewAsType(source, R.id.tv_repair_tip, "field 'tvRepairTip'", TextView.class);
    target.ivRepair = Utils.findRequiredViewAsType(source, R.id.iv_repair, "field 'ivRepair'", ImageView.class);
    // The repair button is both a field and a click target. It is looked up once as a plain View,
    // cast to Button for the field, and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_permision_repair, "field 'btnPermisionRepair' and method 'onViewClicked'");
    target.btnPermisionRepair = Utils.castView(view, R.id.btn_permision_repair, "field 'btnPermisionRepair'", Button.class);
    repairButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back view has no field and is bound only for its click; backView keeps it so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideTipDialog1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepairTip = null;
    target.ivRepair = null;
    target.btnPermisionRepair = null;

    repairButtonView.setOnClickListener(null);
    repairButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
