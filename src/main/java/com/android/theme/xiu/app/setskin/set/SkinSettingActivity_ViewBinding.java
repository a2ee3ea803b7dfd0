/*
 * Connects SkinSettingActivity to its layout. The constructor looks up each required view in
 * source, stores the seven display views in the activity's fields and attaches a debounced click
 * listener to each of the seven buttons, each forwarding to the activity's single onClick. The
 * button views are kept in fields so unbind can detach their listeners. unbind nulls every
 * activity field and listener, and a second call throws.
 */
package com.android.theme.xiu.app.setskin.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class SkinSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private SkinSettingActivity target;

  /**
   * This and the other button fields exist so unbind can remove each listener.
   */
  private View wxSwitchView;

  private View qqSwitchView;

  private View optimizeView;

  private View usageAccessView;

  private View autoStartView;

  private View floatWindowView;

  private View closeView;

  @UiThread
  public SkinSettingActivity_ViewBinding(final SkinSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here instead of later as a null field.
    target.mIvSwitchWxSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_wx_skin, "field 'mIvSwitchWxSkin'", ImageView.class);
    target.mIvSwitchQQSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_qq_skin, "field 'mIvSwitchQQSkin'", ImageView.class);
    target.mSbWxSkin = Utils.findRequiredViewAsType(source, R.id.sb_wx_skin, "field 'mSbWxSkin'", SeekBar.class);
    target.mSbQqSkin = Utils.findRequiredViewAsType(source, R.id.sb_qq_skin, "field 'mSbQqSkin'", SeekBar.class);
    target.mTvWxSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_wx_skin_progress, "field 'mTvWxSkinProgress'", TextView.class);
    target.mTvQQSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_qq_skin_progress, "field 'mTvQQSkinProgress'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_switch_button, "method 'onClick'");
    wxSwitchView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the next
    // main-thread pass, so a quick double tap flips a switch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_switch_button, "method 'onClick'");
    qqSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.optimize_button, "method 'onClick'");
    optimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.usage_access_button, "method 'onClick'");
    usageAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_start_button, "method 'onClick'");
    autoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_window_button, "method 'onClick'");
    floatWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinSettingActivity target = this.target;
    // target is copied to a local before the field is cleared, so the activity's fields can still
    // be nulled; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSwitchWxSkin = null;
    target.mIvSwitchQQSkin = null;
    target.mSbWxSkin = null;
    target.mSbQqSkin = null;
    target.mTvWxSkinProgress = null;
    target.mTvQQSkinProgress = null;
    target.mTvNote = null;

    // Removing the listeners lets each view drop the anonymous listener that holds target.
    wxSwitchView.setOnClickListener(null);
    wxSwitchView = null;
    qqSwitchView.setOnClickListener(null);
    qqSwitchView = null;
    optimizeView.setOnClickListener(null);
    optimizeView = null;
    usageAccessView.setOnClickListener(null);
    usageAccessView = null;
    autoStartView.setOnClickListener(null);
    autoStartView = null;
    floatWindowView.setOnClickListener(null);
    floatWindowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
