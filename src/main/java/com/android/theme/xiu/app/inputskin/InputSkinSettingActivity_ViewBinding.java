/*
 * Connects InputSkinSettingActivity to its layout. It assigns the switch icon and note views and
 * attaches click listeners to six views: the switch row, the accessibility, battery, auto-start
 * and floating-window rows, and back. All six forward to the activity's single onClick. The view
 * references are kept so unbind can detach those listeners.
 */
package com.android.theme.xiu.app.inputskin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class InputSkinSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private InputSkinSettingActivity target;

  private View switchInputSkinView;

  private View accessibilityView;

  private View ignoreBatteryView;

  private View autoStartView;

  private View floatWindowView;

  private View backView;

  @UiThread
  public InputSkinSettingActivity_ViewBinding(final InputSkinSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or has another view type.
    target.mIvSwitchInputSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_input_skin, "field 'mIvSwitchInputSkin'", ImageView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // Each clickable view is stored in its own field before its listener is set, because the local
    // variable view is reused for the next id.
    view = Utils.findRequiredView(source, R.id.ll_switch_input_skin, "method 'onClick'");
    switchInputSkinView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled on
    // the main thread, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accessibility, "method 'onClick'");
    accessibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ignore_battery_optimizations, "method 'onClick'");
    ignoreBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_start, "method 'onClick'");
    autoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_float_window, "method 'onClick'");
    floatWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSkinSettingActivity target = this.target;
    // Calling unbind twice throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared on the activity so it no longer holds these views after unbinding.
    target.mIvSwitchInputSkin = null;
    target.mTvNote = null;

    // Removing each listener drops the anonymous class that captures target.
    switchInputSkinView.setOnClickListener(null);
    switchInputSkinView = null;
    accessibilityView.setOnClickListener(null);
    accessibilityView = null;
    ignoreBatteryView.setOnClickListener(null);
    ignoreBatteryView = null;
    autoStartView.setOnClickListener(null);
    autoStartView = null;
    floatWindowView.setOnClickListener(null);
    floatWindowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
