/*
 * Binding for PermissionGuideDialog. The constructor requires a tv_repair_progress TextView in the
 * source view and then throws instead of completing. unbind throws IllegalStateException on every
 * call.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class PermissionGuideDialog_ViewBinding implements Unbinder {
  @UiThread
  public PermissionGuideDialog_ViewBinding(PermissionGuideDialog target, View source) {

    // PermissionGuideDialog has no field to bind this view to
    TextView tvRepairProgress = Utils.findRequiredViewAsType(source,
        R.id.tv_repair_progress, "field 'tvRepairProgress'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
