/*
 * Shows a settings screen for two skin features, named wx and qq in their ids and preference keys,
 * with all state kept through PrefsUtil. initData reads each feature's enabled flag and stored
 * transparency, paints the switch icons, builds the tappable help note and hooks up the two seek
 * bars. Dragging a bar updates its percent label, and the value is saved when the drag ends.
 * onClick flips the flags or opens battery, usage-access, auto-start and overlay settings screens,
 * each followed by a guide screen. The help link plays a video picked by device checks.
 */
package com.android.theme.xiu.app.setskin.set;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;

import com.jess.arms.di.component.AppComponent;

import util.Logger;
import app.util2.ToastUtils;

import prefs.PrefsUtil;

import app.permission2.PermissionGuideHelper;
import app.permission2.DeviceUtils2;

import app.item.PermissionEntity;
import app.item.LockScreenIntentBuilder;
import app.item.LiveWallpaperIntentBuilder;
import app.item.SpecialAccessItem;

public class SkinSettingActivity extends BaseBzShowActivity {
    /**
     * Scratch flag shared by both toggle branches; each branch overwrites it from preferences
     * before reading it, so it carries nothing from one click to the next.
     */
    boolean skinSwitchOn;
    @BindView(R.id.iv_switch_wx_skin)
    ImageView mIvSwitchWxSkin;
    @BindView(R.id.iv_switch_qq_skin)
    ImageView mIvSwitchQQSkin;
    @BindView(R.id.sb_wx_skin)
    SeekBar mSbWxSkin;
    @BindView(R.id.sb_qq_skin)
    SeekBar mSbQqSkin;
    @BindView(R.id.tv_wx_skin_progress)
    TextView mTvWxSkinProgress;
    @BindView(R.id.tv_qq_skin_progress)
    TextView mTvQQSkinProgress;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    /**
     * Returns the layout resource the base activity inflates for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427456;
    }

    /**
     * Performs no injection; nothing in this class reads from appComponent.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // All setup runs inside one try block, so a failure at any step skips every later step and
        // is only printed; for example, a missing view would leave both seek bars unwired.
        try {
            super.initData(savedInstanceState);
            Logger.log("dana", TAG + "查看qq是否打开：" + PrefsUtil.getBoolean("sp_enable_qq_skin", false));
            // Both flags default to false, so with nothing stored both switches show the off icon.
            setSwitchImage(mIvSwitchQQSkin, PrefsUtil.getBoolean("sp_enable_qq_skin", false));
            setSwitchImage(mIvSwitchWxSkin, PrefsUtil.getBoolean("sp_enable_wechat_skin", false));
            setupNoteText();
            // The listeners are registered before the stored values are applied below, so those
            // setProgress calls can fill the percent labels through onProgressChanged.
            mSbWxSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only the label is clamped: a progress of 5 shows "10%", while 40 shows
                    // "40%".
                    if (progress <= 10) {
                        progress = 10;
                    }
                    mTvWxSkinProgress.setText(String.valueOf(progress) + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // onStopTrackingTouch fires only when a user drag ends, so the setProgress
                    // calls at the end of initData never write to preferences.
                    Logger.log("milo", TAG + " -> progress : " + seekBar.getProgress());
                    PrefsUtil.putInt("data_wechat_transparency", seekBar.getProgress());
                }
            });

            mSbQqSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (progress <= 10) {
                        progress = 10;
                    }
                    mTvQQSkinProgress.setText(String.valueOf(progress) + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Logger.log("milo", TAG + " -> progress : " + seekBar.getProgress());
                    PrefsUtil.putInt("data_qq_transparency", seekBar.getProgress());
                }
            });

            // Each bar starts at 40 when no value is stored under its key.
            int progress = PrefsUtil.getInt("data_qq_transparency", 40);
            mSbQqSkin.setProgress(progress);

            progress = PrefsUtil.getInt("data_wechat_transparency", 40);
            mSbWxSkin.setProgress(progress);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds the help note with one bold, underlined, tappable range that plays the guide video;
     * LinkMovementMethod is what lets the ClickableSpan receive taps on the TextView.
     */
    private void setupNoteText() {
        String str = "说明：\n如因清理后台进程，造成功能失效，可点击查看解决措施。";
        SpannableString spannableString = new SpannableString(str);
        // The color is resolved once and captured by the span, so updateDrawState does no resource
        // lookup on each draw.
        final int color = ContextCompat.getColor(this, 2131034355);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                playSkinVideo();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling first, then the color and underline set
                // here override it.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        };
        // Bold, clickable link over the "tap to view the fix" part of the note
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 20 and 29 index into the literal string above, so rewording the note means
        // moving both spans.
        spannableString.setSpan(clickableSpan, 20, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNote.setText(spannableString);
        mTvNote.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Single handler for all seven buttons; the ViewBinding class attaches a listener to each of
     * these ids and forwards every click here.
     */
    @OnClick({R.id.wx_switch_button, R.id.qq_switch_button, R.id.optimize_button, R.id.usage_access_button, R.id.auto_start_button, R.id.float_window_button, R.id.close_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_switch_button: {
                // Each toggle reads the stored flag, writes its inverse and repaints the icon, so
                // the preference, not the icon, decides the next state.
                skinSwitchOn = PrefsUtil.getBoolean("sp_enable_wechat_skin", false);
                if (skinSwitchOn) {
                    PrefsUtil.putBoolean("sp_enable_wechat_skin", false);
                    setSwitchImage(mIvSwitchWxSkin, false);
                } else {
                    PrefsUtil.putBoolean("sp_enable_wechat_skin", true);
                    setSwitchImage(mIvSwitchWxSkin, true);
                }
            }
            break;

            case R.id.qq_switch_button: {
                skinSwitchOn = PrefsUtil.getBoolean("sp_enable_qq_skin", false);
                if (skinSwitchOn) {
                    PrefsUtil.putBoolean("sp_enable_qq_skin", false);
                    setSwitchImage(mIvSwitchQQSkin, false);
                } else {
                    PrefsUtil.putBoolean("sp_enable_qq_skin", true);
                    setSwitchImage(mIvSwitchQQSkin, true);
                }
            }
            break;

            case R.id.optimize_button: {
                try {
                    // The battery-optimization exemption exists only from API 23, so on older
                    // devices this button does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!PermissionGuideHelper.isIgnoringBatteryOptimizations(SkinSettingActivity.this)) {
                            // The exemption is requested with code 999; if the app is already
                            // exempt, a toast is shown instead.
                            PermissionGuideHelper.requestIgnoreBatteryOptimization(SkinSettingActivity.this, 999);
                        } else {
                            ToastUtils.getInstance().show("已优化");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.usage_access_button: {
                try {
                    Logger.log("milo", TAG + " -> 开启查看使用情况权限 : ");

                    // Describes the usage-access setting as a permission entry, setting its
                    // drawables, texts, request code 24 and flags before asking it for the two
                    // intents.
                    PermissionEntity permissionEntity = new SpecialAccessItem();
                    permissionEntity.setChecked(false);
                    permissionEntity.setNormalDrawable(2131558719);
                    permissionEntity.setCheckDrawable(2131558719);
                    permissionEntity.setDescResId(PermissionGuideHelper.getDesktopTitleRes());
                    permissionEntity.setPermissionName(2131755981);
                    permissionEntity.setRequestCode(24);
                    permissionEntity.setAutoRepaired(true);
                    permissionEntity.setEnabled(true);
                    permissionEntity.setGuideDescResId(2131755041);

                    // The settings screen opens for a result with code 998, and the guide screen
                    // is started right after it; the auto-start and float-window branches use the
                    // same two steps and share code 998.
                    final Intent intent = permissionEntity.createSettingsIntent();
                    startActivityForResult(intent, 998);
                    final Intent guideIntent = permissionEntity.getGuideIntent();
                    startActivity(guideIntent);
                } catch (Exception e) {
                    // Any failure, such as no activity able to handle an intent, is caught and
                    // printed, and the screen stays as it was.
                    e.printStackTrace();
                }
            }
            break;

            case R.id.auto_start_button: {
                try {
                    Logger.log("milo", TAG + " -> 开启自启动权限 : ");
                    final LockScreenIntentBuilder lockScreenIntentBuilder = new LockScreenIntentBuilder();
                    // The helper has to fill the builder before createSettingsIntent and
                    // getGuideIntent read it.
                    PermissionGuideHelper.setupSecurityGuide(lockScreenIntentBuilder);
                    Intent intent = lockScreenIntentBuilder.createSettingsIntent();
                    startActivityForResult(intent, 998);
                    Intent guideIntent = lockScreenIntentBuilder.getGuideIntent();
                    startActivity(guideIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case R.id.float_window_button: {
                try {
                    Logger.log("milo", TAG + " -> 开启悬浮窗 : ");

                    final LiveWallpaperIntentBuilder liveWallpaperIntentBuilder = new LiveWallpaperIntentBuilder();
                    // As with auto-start, setupOverlayGuide has to fill the builder before its
                    // intents are created.
                    PermissionGuideHelper.setupOverlayGuide(liveWallpaperIntentBuilder);

                    final Intent intent = liveWallpaperIntentBuilder.createSettingsIntent();
                    startActivityForResult(intent, 998);
                    final Intent guideIntent = liveWallpaperIntentBuilder.getGuideIntent();
                    startActivity(guideIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case R.id.close_button: {
                // Closing only finishes the activity; every setting was already written when it
                // changed.
                finish();
            }
            break;
        }
    }

    /**
     * Picks the on or off icon; the null check makes this a no-op when the view is not bound, for
     * example after unbind has cleared the fields.
     */
    private void setSwitchImage(ImageView iv, boolean on) {
        if (iv != null) {
            iv.setImageResource(on ? 2131166070 : 2131166069);
        }
    }

    /**
     * Chooses one of three guide videos by the first device check that matches, falling back to
     * the common one, and launches the player with the application context rather than this
     * activity.
     */
    private void playSkinVideo() {
        String url;
        if (DeviceUtils2.isXiaomi()) {
            url = "http://media.example/mp4/skin_lock/ztxx/xiaomi.mp4";
        } else if (DeviceUtils2.isOppo()) {
            url = "http://media.example/mp4/skin_lock/ztxx/oppo.mp4";
        } else {
            url = "http://media.example/mp4/skin_lock/ztxx/common.mp4";
        }
        PlayerVideoActivity.launch(GlobalApp.getContext(), url);
    }
}
