/*
 * Shows a page of on/off rows, each backed by a boolean in PrefsUtil or, for the wallpaper row, by
 * whether the wallpaper is running. initData paints every switch icon from its current state.
 * onViewClicked handles a row tap by flipping the stored value and repainting the icon; some rows
 * also send broadcasts, clear the wallpaper or open the auto-wallpaper setup screen. That screen
 * is started with request code 294, and onActivityResult reads the voice and auto prefs again when
 * it returns. Each pref key string must be the same in initData, onViewClicked and
 * onActivityResult, or the icon and the stored value drift apart.
 */
package com.android.theme.xiu.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.wallpaper3.WallpaperHelper;

import util.Logger;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import tools.ClickThrottle;
import prefs.PrefsUtil;

import app.account.AppConfig2;

public class FunctionSwitchActivity extends BaseBzShowActivity {

    @BindView(R.id.iv_switch_wechat)
    ImageView mIvSwitchWechatSkin;
    @BindView(R.id.iv_switch_qq)
    ImageView mIvSwitchQQSkin;
    @BindView(R.id.iv_switch_input)
    ImageView mIvSwitchInputSkin;
    @BindView(R.id.iv_switch_wallpaper_voice)
    ImageView mIvSwitchWallpaperVoice;
    @BindView(R.id.iv_switch_wallpaper_auto)
    ImageView mIvSwitchWallpaperAuto;
    @BindView(R.id.iv_switch_wallpaper_text_lockscreen)
    ImageView mIvSwitchLockScreen;
    @BindView(R.id.iv_switch_wallpaper)
    ImageView mIvSwitchWallpaper;
    @BindView(R.id.iv_switch_lockscreen)
    ImageView mIvSwitchDynamicLockScreen;
    @BindView(R.id.iv_switch_sound)
    ImageView mIvSwitchSoundShow;
    @BindView(R.id.iv_switch_charge_effect)
    ImageView mIvSwitchChargeEffect;
    @BindView(R.id.iv_switch_charge_sound)
    ImageView mIvSwitchChargeSoundShow;

    /**
     * Paints a switch as open2 when enabled and close2 otherwise. A null view, as after unbind has
     * cleared the fields, is skipped.
     */
    private void setSwitchIcon(ImageView iv, boolean isEnabled) {
        if (iv != null) {
            if (isEnabled) {
                iv.setImageResource(R.mipmap.open2);
            } else {
                iv.setImageResource(R.mipmap.close2);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_function_switch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The defaults here must match those used in onViewClicked. The three skin keys and the
        // lock screen, sound and both charge keys default to true; the wallpaper voice, auto and
        // text lock screen keys default to false.
        super.initData(savedInstanceState);
        setSwitchIcon(mIvSwitchWechatSkin, PrefsUtil.getBoolean("sp_enable_wechat_skin", true));
        setSwitchIcon(mIvSwitchQQSkin, PrefsUtil.getBoolean("sp_enable_qq_skin", true));
        setSwitchIcon(mIvSwitchInputSkin, PrefsUtil.getBoolean("sp_enable_input_skin", true));
        setSwitchIcon(mIvSwitchWallpaperVoice, PrefsUtil.getBoolean("wallpaper_is_have_voice", false));
        setSwitchIcon(mIvSwitchWallpaperAuto, PrefsUtil.getBoolean("wallpaper_is_set_auto", false));
        setSwitchIcon(mIvSwitchLockScreen, PrefsUtil.getBoolean("wallpaper_is_set_text_lockscreen", false));
        // Read live rather than from a pref, so the icon shows whether the wallpaper runs now.
        setSwitchIcon(mIvSwitchWallpaper, WallpaperHelper.isWallPaperRunning(this));
        setSwitchIcon(mIvSwitchDynamicLockScreen, PrefsUtil.getBoolean("sp_enable_lockscreen", true));
        setSwitchIcon(mIvSwitchSoundShow, PrefsUtil.getBoolean("sp_enable_sound", true));
        setSwitchIcon(mIvSwitchChargeEffect, PrefsUtil.getBoolean("sp_enable_charge_effct", true));
        setSwitchIcon(mIvSwitchChargeSoundShow, PrefsUtil.getBoolean("sp_enable_charge_sound", true));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 294 is the code passed to startActivityForResult in the auto-wallpaper branch.
        // resultCode is not checked, so both icons simply follow whatever the prefs hold once that
        // screen closes.
        if (requestCode == 294) {
            setSwitchIcon(mIvSwitchWallpaperVoice, PrefsUtil.getBoolean("wallpaper_is_have_voice", false));
            setSwitchIcon(mIvSwitchWallpaperAuto, PrefsUtil.getBoolean("wallpaper_is_set_auto", false));
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_move_wechat, R.id.rl_move_qq, R.id.rl_move_input, R.id.rl_wallpaper_voice,
            R.id.rl_wallpaper_auto, R.id.rl_move_wallpaper, R.id.rl_lock_screen_text, R.id.rl_move_others,
            R.id.rl_move_wallpaper_lock_screen, R.id.rl_move_wallpaper_sound, R.id.rl_wallpaper_charge_effect, R.id.rl_wallpaper_charge_sound})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each plain toggle reads the value with the same default as initData, stores its
            // negation and paints that. Example: with no stored value this reads true, stores
            // false and shows close2.
            case R.id.rl_move_wechat: {
                boolean enable = PrefsUtil.getBoolean("sp_enable_wechat_skin", true);
                PrefsUtil.putBoolean("sp_enable_wechat_skin", !enable);
                setSwitchIcon(mIvSwitchWechatSkin, !enable);
            }
            break;
            case R.id.rl_move_qq: {
                boolean enable = PrefsUtil.getBoolean("sp_enable_qq_skin", true);
                PrefsUtil.putBoolean("sp_enable_qq_skin", !enable);
                setSwitchIcon(mIvSwitchQQSkin, !enable);
            }
            break;
            case R.id.rl_move_input: {
                boolean enable = PrefsUtil.getBoolean("sp_enable_input_skin", true);
                PrefsUtil.putBoolean("sp_enable_input_skin", !enable);
                setSwitchIcon(mIvSwitchInputSkin, !enable);
            }
            break;
            case R.id.rl_wallpaper_voice:
                // An extra throttle on top of the binding's debouncing. A refused click returns
                // before anything changes.
                if (!ClickThrottle.isAllowed()) {
                    return;
                }
                Logger.log("dario", " -> rl_wallpaper_voice");
                boolean isHave = PrefsUtil.getBoolean("wallpaper_is_have_voice", false);
                PrefsUtil.putBoolean("wallpaper_is_have_voice", !isHave);
                setSwitchIcon(mIvSwitchWallpaperVoice, !isHave);
                // The broadcast goes out only after the new value is stored.
                WallpaperHelper.sendVoiceBroadcast(this);

                break;

            case R.id.rl_wallpaper_auto:
                if (!ClickThrottle.isAllowed()) {
                    return;
                }
                Logger.log("dario", " -> tv_open_wallpaper_setting");

                // Looked up by the fixed id -8888. A null result means no such record, which
                // blocks the in-place paths below.
                Video videoNow = WallPaperDatabase.getInstance().videoDao().getById(-8888);

                boolean isSetAuto = PrefsUtil.getBoolean("wallpaper_is_set_auto", false);
                // Turning off always succeeds: the pref and icon go to false. The broadcast is
                // then sent only when the record exists and VideoUtils is not busy; otherwise
                // clearWallpaper2 is called with 1.
                if (isSetAuto) {
                    PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                    setSwitchIcon(mIvSwitchWallpaperAuto, false);
                    if (videoNow != null && !VideoUtils.isBusy()) {
                        WallpaperHelper.sendAutoWallpaperBroadcast(this);
                    } else {
                        VideoWallPaperService.clearWallpaper2(this, 1);
                    }
                } else {
                    List<Video> videosLocal = WallPaperDatabase.getInstance().videoDao().getAll();
                    boolean showAutoSelectedLayout = false;
                    // Turning on in place needs all four conditions: at least one stored video,
                    // the record, no busy state and a running wallpaper. Example: with three
                    // videos and the record present but no running wallpaper, the setup screen
                    // opens instead.
                    if (videosLocal != null && videosLocal.size() > 0 && videoNow != null &&
                            !VideoUtils.isBusy() && WallpaperHelper.isWallPaperRunning(this)) {
                        showAutoSelectedLayout = true;
                    }
                    if (showAutoSelectedLayout) {
                        PrefsUtil.putBoolean("wallpaper_is_set_auto", true);
                        setSwitchIcon(mIvSwitchWallpaperAuto, true);
                        WallpaperHelper.sendAutoWallpaperBroadcast(this);
                    } else {
                        // Here the pref is left false. AppConfig2's video is cleared before the
                        // setup screen starts, and onActivityResult repaints the icons from the
                        // prefs when it returns.
                        Intent intent = new Intent(this, WallpaperAutoSettingActivity.class);

                        AppConfig2.getInstance().setVideo(null);
                        startActivityForResult(intent, 294);
                    }
                }
                break;

            case R.id.rl_move_wallpaper_lock_screen: {
                boolean enable = PrefsUtil.getBoolean("sp_enable_lockscreen", true);
                PrefsUtil.putBoolean("sp_enable_lockscreen", !enable);
                setSwitchIcon(mIvSwitchDynamicLockScreen, !enable);
            }
            break;
            case R.id.rl_move_wallpaper_sound: {
                boolean enable = PrefsUtil.getBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_sound", !enable);
                setSwitchIcon(mIvSwitchSoundShow, !enable);
            }
            break;
            case R.id.rl_wallpaper_charge_effect: {
                boolean enable = PrefsUtil.getBoolean("sp_enable_charge_effct", true);
                PrefsUtil.putBoolean("sp_enable_charge_effct", !enable);
                setSwitchIcon(mIvSwitchChargeEffect, !enable);
            }
            break;
            case R.id.rl_wallpaper_charge_sound: {
                boolean enable = PrefsUtil.getBoolean("sp_enable_charge_sound", true);
                PrefsUtil.putBoolean("sp_enable_charge_sound", !enable);
                setSwitchIcon(mIvSwitchChargeSoundShow, !enable);
            }
            break;
            case R.id.rl_move_wallpaper:
                // This row only turns the wallpaper off, passing the application context. When
                // none is running it shows a toast and the icon stays as it is.
                if (WallpaperHelper.isWallPaperRunning(this)) {
                    VideoWallPaperService.clearWallpaper3(GlobalApp.getContext());
                    setSwitchIcon(mIvSwitchWallpaper, false);
                } else {
                    ToastUtils.getInstance().showToast("请先设置壁纸！");
                }
                break;

            case R.id.rl_lock_screen_text:
                // Same flip as the other rows, written out as two branches, with false as the
                // default.
                boolean click = PrefsUtil.getBoolean("wallpaper_is_set_text_lockscreen", false);
                if (click) {
                    PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", false);
                    setSwitchIcon(mIvSwitchLockScreen, false);
                } else {
                    PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", true);
                    setSwitchIcon(mIvSwitchLockScreen, true);
                }

                break;
        }
    }
}
