/*
 * Binds FunctionSwitchActivity to its layout: the constructor fills the eleven switch ImageView
 * fields and attaches a debouncing click listener to thirteen views. All thirteen listeners
 * forward to the single onViewClicked, which tells them apart by id. Each clickable view is kept
 * in a field because unbind must reach it again to remove its listener. unbind undoes both halves
 * and may run only once.
 */
package com.android.theme.xiu.app.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class FunctionSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as cleared.
   */
  private FunctionSwitchActivity target;

  /**
   * These thirteen fields hold the views whose listeners unbind removes; they hold no other state.
   */
  private View viewBack;

  private View viewWechatSkin;

  private View viewQQSkin;

  private View viewInputSkin;

  private View viewWallpaperVoice;

  private View viewWallpaperAuto;

  private View viewWallpaper;

  private View viewLockScreenText;

  private View viewOthers;

  private View viewDynamicLockScreen;

  private View viewSoundShow;

  private View viewChargeEffect;

  private View viewChargeSound;

  @UiThread
  public FunctionSwitchActivity_ViewBinding(final FunctionSwitchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; only the named fields keep a reference.
    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view is not an
    // ImageView. A layout change that drops or retypes one of these therefore fails as soon as the
    // activity binds, instead of later at a null icon.
    target.mIvSwitchWechatSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_wechat, "field 'mIvSwitchWechatSkin'", ImageView.class);
    target.mIvSwitchQQSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_qq, "field 'mIvSwitchQQSkin'", ImageView.class);
    target.mIvSwitchInputSkin = Utils.findRequiredViewAsType(source, R.id.iv_switch_input, "field 'mIvSwitchInputSkin'", ImageView.class);
    target.mIvSwitchWallpaperVoice = Utils.findRequiredViewAsType(source, R.id.iv_switch_wallpaper_voice, "field 'mIvSwitchWallpaperVoice'", ImageView.class);
    target.mIvSwitchWallpaperAuto = Utils.findRequiredViewAsType(source, R.id.iv_switch_wallpaper_auto, "field 'mIvSwitchWallpaperAuto'", ImageView.class);
    target.mIvSwitchLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_switch_wallpaper_text_lockscreen, "field 'mIvSwitchLockScreen'", ImageView.class);
    target.mIvSwitchWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_switch_wallpaper, "field 'mIvSwitchWallpaper'", ImageView.class);
    target.mIvSwitchDynamicLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_switch_lockscreen, "field 'mIvSwitchDynamicLockScreen'", ImageView.class);
    target.mIvSwitchSoundShow = Utils.findRequiredViewAsType(source, R.id.iv_switch_sound, "field 'mIvSwitchSoundShow'", ImageView.class);
    target.mIvSwitchChargeEffect = Utils.findRequiredViewAsType(source, R.id.iv_switch_charge_effect, "field 'mIvSwitchChargeEffect'", ImageView.class);
    target.mIvSwitchChargeSoundShow = Utils.findRequiredViewAsType(source, R.id.iv_switch_charge_sound, "field 'mIvSwitchChargeSoundShow'", ImageView.class);
    // The back button forwards to the same onViewClicked as the rows; its case there finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any bound
    // view is still pending, so two fast taps on different rows do not both run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_move_wechat, "method 'onViewClicked'");
    viewWechatSkin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_move_qq, "method 'onViewClicked'");
    viewQQSkin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_move_input, "method 'onViewClicked'");
    viewInputSkin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallpaper_voice, "method 'onViewClicked'");
    viewWallpaperVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The auto-wallpaper row; its handler also checks ClickThrottle, so a tap must pass both
    // gates.
    view = Utils.findRequiredView(source, R.id.rl_wallpaper_auto, "method 'onViewClicked'");
    viewWallpaperAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_move_wallpaper, "method 'onViewClicked'");
    viewWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lock_screen_text, "method 'onViewClicked'");
    viewLockScreenText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_move_others, "method 'onViewClicked'");
    viewOthers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row and icon ids differ in name; for example, rl_move_wallpaper_lock_screen drives
    // iv_switch_lockscreen. The pairing is made in the activity's switch, not here.
    view = Utils.findRequiredView(source, R.id.rl_move_wallpaper_lock_screen, "method 'onViewClicked'");
    viewDynamicLockScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_move_wallpaper_sound, "method 'onViewClicked'");
    viewSoundShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallpaper_charge_effect, "method 'onViewClicked'");
    viewChargeEffect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. A new clickable row needs its own field, a block like this one and a matching
    // pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_wallpaper_charge_sound, "method 'onViewClicked'");
    viewChargeSound = view;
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
    FunctionSwitchActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the ImageView fields makes the activity's setSwitchIcon skip them if it runs after
    // unbind.
    target.mIvSwitchWechatSkin = null;
    target.mIvSwitchQQSkin = null;
    target.mIvSwitchInputSkin = null;
    target.mIvSwitchWallpaperVoice = null;
    target.mIvSwitchWallpaperAuto = null;
    target.mIvSwitchLockScreen = null;
    target.mIvSwitchWallpaper = null;
    target.mIvSwitchDynamicLockScreen = null;
    target.mIvSwitchSoundShow = null;
    target.mIvSwitchChargeEffect = null;
    target.mIvSwitchChargeSoundShow = null;

    // Removing each listener drops the anonymous listener's hold on target, so a view kept alive
    // elsewhere cannot call back into a finished activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWechatSkin.setOnClickListener(null);
    viewWechatSkin = null;
    viewQQSkin.setOnClickListener(null);
    viewQQSkin = null;
    viewInputSkin.setOnClickListener(null);
    viewInputSkin = null;
    viewWallpaperVoice.setOnClickListener(null);
    viewWallpaperVoice = null;
    viewWallpaperAuto.setOnClickListener(null);
    viewWallpaperAuto = null;
    viewWallpaper.setOnClickListener(null);
    viewWallpaper = null;
    viewLockScreenText.setOnClickListener(null);
    viewLockScreenText = null;
    viewOthers.setOnClickListener(null);
    viewOthers = null;
    viewDynamicLockScreen.setOnClickListener(null);
    viewDynamicLockScreen = null;
    viewSoundShow.setOnClickListener(null);
    viewSoundShow = null;
    viewChargeEffect.setOnClickListener(null);
    viewChargeEffect = null;
    viewChargeSound.setOnClickListener(null);
    viewChargeSound = null;
  }
}
