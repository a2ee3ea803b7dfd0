/*
 * Butter Knife view binding for FunctionOptActivity. The constructor finds each required view in
 * source and stores it in the activity's fields. It also attaches debounced click listeners that
 * forward to onViewClick for the exemption button, the back button and the battery-settings row.
 * Views that carry listeners are kept in the view-prefixed fields so unbind can detach them.
 * unbind works once, and a second call throws.
 */
package com.android.theme.xiu.app.callshow;

import com.beizi.ad.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FunctionOptActivity_ViewBinding implements Unbinder {
  private FunctionOptActivity target;

  private View view2131233758;

  private View view2131231433;

  private View view2131233542;

  @UiThread
  public FunctionOptActivity_ViewBinding(final FunctionOptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in its message.
    // This view is both a field and a click target, so it is looked up once, cast, and also kept
    // for unbind.
    view = Utils.findRequiredView(source, 2131233758, "field 'mTvSetIgnore' and method 'onViewClick'");
    target.mTvSetIgnore = Utils.castView(view, 2131233758, "field 'mTvSetIgnore'", TextView.class);
    view2131233758 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // This applies before onViewClick runs its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlFunctionBackground = Utils.findRequiredViewAsType(source, 2131232484, "field 'mLlFunctionBackground'", LinearLayout.class);
    target.mRlFunctionBackground = Utils.findRequiredViewAsType(source, 2131230734, "field 'mRlFunctionBackground'", RelativeLayout.class);
    target.mLlFunctionBattery = Utils.findRequiredViewAsType(source, 2131232483, "field 'mLlFunctionBattery'", LinearLayout.class);
    target.mRlFunctionBattery = Utils.findRequiredViewAsType(source, 2131230733, "field 'mRlFunctionBattery'", RelativeLayout.class);
    target.mTvBatteryTip = Utils.findRequiredViewAsType(source, 2131233407, "field 'mTvBatteryTip'", TextView.class);
    // The back button has no field in the activity, so it is kept only here so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233542, "method 'onViewClick'");
    view2131233542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail with IllegalStateException. Nulling the
    // fields and removing all three listeners stops the views from keeping the activity reachable.
    FunctionOptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetIgnore = null;
    target.mLlFunctionBackground = null;
    target.mRlFunctionBackground = null;
    target.mLlFunctionBattery = null;
    target.mRlFunctionBattery = null;
    target.mTvBatteryTip = null;

    view2131233758.setOnClickListener(null);
    view2131233758 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131233542.setOnClickListener(null);
    view2131233542 = null;
  }
}
