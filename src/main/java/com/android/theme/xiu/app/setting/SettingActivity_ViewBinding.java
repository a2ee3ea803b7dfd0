/*
 * Connects SettingActivity to its inflated view tree. The constructor looks up nine row and icon
 * views into the activity's fields, then finds six clickable views and routes each click to
 * onViewClicked. The six clickable views are also kept in fields of their own, so unbind can still
 * detach their listeners after the activity's fields have been nulled. Construction needs the
 * layout to exist already, and unbind may run only once per instance.
 */
package com.android.theme.xiu.app.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private SettingActivity target;

  private View backView;

  private View dialerView;

  private View pushView;

  private View wakeView;

  private View personalizedView;

  private View teenModeView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type; the quoted text names the field in that error.
    target.mLayoutCall = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'mLayoutCall'", RelativeLayout.class);
    target.mLayoutWake = Utils.findRequiredViewAsType(source, R.id.layout_wake, "field 'mLayoutWake'", RelativeLayout.class);
    target.mLayoutAcceptPush = Utils.findRequiredViewAsType(source, R.id.layout_accept_push, "field 'mLayoutAcceptPush'", RelativeLayout.class);
    target.mLayoutTeenMode = Utils.findRequiredViewAsType(source, R.id.layout_teen_model, "field 'mLayoutTeenMode'", RelativeLayout.class);
    target.mIvSwitchCall = Utils.findRequiredViewAsType(source, R.id.iv_switch_call, "field 'mIvSwitchCall'", ImageView.class);
    target.mIvSwitchPush = Utils.findRequiredViewAsType(source, R.id.iv_switch_push, "field 'mIvSwitchPush'", ImageView.class);
    target.mIvSwitchWake = Utils.findRequiredViewAsType(source, R.id.iv_switch_wake, "field 'mIvSwitchWake'", ImageView.class);
    target.mIvSwitchPersonalized = Utils.findRequiredViewAsType(source, R.id.iv_switch_personalized, "field 'mIvSwitchPersonalized'", ImageView.class);
    target.mIvSwitchTeenMode = Utils.findRequiredViewAsType(source, R.id.iv_switch_teen_model, "field 'mIvSwitchTeenMode'", ImageView.class);
    // All six listeners forward to the same onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_default_dialer, "method 'onViewClicked'");
    dialerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These numeric ids must equal the case labels in SettingActivity.onViewClicked, or the click
    // falls through the switch with no effect.
    view = Utils.findRequiredView(source, 2131233361, "method 'onViewClicked'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131233574, "method 'onViewClicked'");
    wakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131233666, "method 'onViewClicked'");
    personalizedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131233808, "method 'onViewClicked'");
    teenModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before anything is cleared, so a second
    // unbind throws IllegalStateException instead of touching released views.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutCall = null;
    target.mLayoutWake = null;
    target.mLayoutAcceptPush = null;
    target.mLayoutTeenMode = null;
    target.mIvSwitchCall = null;
    target.mIvSwitchPush = null;
    target.mIvSwitchWake = null;
    target.mIvSwitchPersonalized = null;
    target.mIvSwitchTeenMode = null;

    // Removing each listener drops the anonymous class's reference to the activity; the view
    // fields are then nulled so this binding holds nothing afterwards.
    backView.setOnClickListener(null);
    backView = null;
    dialerView.setOnClickListener(null);
    dialerView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    wakeView.setOnClickListener(null);
    wakeView = null;
    personalizedView.setOnClickListener(null);
    personalizedView = null;
    teenModeView.setOnClickListener(null);
    teenModeView = null;
  }
}
