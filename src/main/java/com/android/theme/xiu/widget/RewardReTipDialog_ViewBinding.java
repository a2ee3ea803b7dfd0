/*
 * Binding for `RewardReTipDialog`. The constructor looks up the required `tv_repair_tip` view and
 * then always throws a `NullPointerException` through `throw null`. `unbind()` always throws
 * `IllegalStateException`.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelix.xiu.R;

public class RewardReTipDialog_ViewBinding implements Unbinder {
  @UiThread
  public RewardReTipDialog_ViewBinding(RewardReTipDialog target, View source) {
    TextView tvRepairTip = Utils.findRequiredViewAsType(source, R.id.tv_repair_tip, "field 'tvRepairTip'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
