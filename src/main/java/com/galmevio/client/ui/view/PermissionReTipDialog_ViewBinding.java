/*
 * ButterKnife binder for PermissionReTipDialog. The constructor assigns the dialog's tvRepairTip
 * and btnPermisionRepair from the source view and sends clicks on the repair button and the
 * dismiss icon, through debounced listeners, to onViewClicked. unbind clears the target, its two
 * fields and both listeners.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionReTipDialog_ViewBinding implements Unbinder {
  private PermissionReTipDialog target;

  private View dismissIconView;

  private View repairButtonView;

  @UiThread
  public PermissionReTipDialog_ViewBinding(final PermissionReTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvRepairTip = Utils.findRequiredViewAsType(source, R.id.tv_repair_tip, "field 'tvRepairTip'", TextView.class);
    // The repair button is both a bound field and a click target, so it is looked up once;
    // castView then checks that it is a Button before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_permision_repair, "field 'btnPermisionRepair' and method 'onViewClicked'");
    target.btnPermisionRepair = Utils.castView(view, R.id.btn_permision_repair, "field 'btnPermisionRepair'", Button.class);
    repairButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_dismiss_icon, "method 'onViewClicked'");
    dismissIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionReTipDialog target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepairTip = null;
    target.btnPermisionRepair = null;

    repairButtonView.setOnClickListener(null);
    repairButtonView = null;
    dismissIconView.setOnClickListener(null);
    dismissIconView = null;
  }
}
