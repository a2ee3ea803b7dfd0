/*
 * Settings screen for the keyboard skin feature. A switch stores whether the skin is enabled in
 * preferences and mirrors it in an icon, while other rows open system screens for accessibility,
 * overlay, battery optimisation and auto-start through PermissionGuideHelper and intent builders.
 * initData reads the stored flag and builds a clickable note that plays a help video chosen by
 * device brand. The binding class routes every listed view to the single onClick switch.
 */
package com.android.theme.xiu.app.inputskin;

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

import util.Logger;

import prefs.PrefsUtil;

import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import app.item.AccessibilityPermission;
import app.item.LockScreenIntentBuilder;
import app.item.LiveWallpaperIntentBuilder;

import com.jess.arms.di.component.AppComponent;

public class InputSkinSettingActivity extends BaseBzShowActivity {

    /**
     * Request code passed to startActivityForResult for the accessibility, overlay and auto-start
     * settings screens.
     */
    private static final int REQUEST_CODE_MIUI = 998;
    /**
     * Request code handed to PermissionGuideHelper for the battery-optimisation request on API 23
     * and above.
     */
    private static final int REQUEST_IGNORE_BATTERY_OPTIMIZATIONS = 999;

    @BindView(R.id.iv_switch_input_skin)
    ImageView mIvSwitchInputSkin;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_input_skin_setting;
    }

    /**
     * 初始化Data
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            // The flag defaults to true, so a fresh install shows the switch as on.
            boolean enable = PrefsUtil.getBoolean("sp_enable_input_skin", true);
            updateSwitchIcon(mIvSwitchInputSkin, enable);
            setupNoteLink();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Every id listed here also needs a case below; an id with no case falls through the switch
     * and nothing happens.
     */
    @OnClick({R.id.ll_switch_input_skin, R.id.ll_accessibility, R.id.ll_ignore_battery_optimizations, R.id.ll_auto_start,
            R.id.ll_float_window, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_switch_input_skin:
                // Reads the current value with the same default of true and writes its inverse; a
                // fresh install's first tap stores false and shows the off icon.
                boolean enable = PrefsUtil.getBoolean("sp_enable_input_skin", true);
                PrefsUtil.putBoolean("sp_enable_input_skin", !enable);
                updateSwitchIcon(mIvSwitchInputSkin, !enable);
                break;
            case R.id.ll_accessibility:
                try {
                    Logger.debug("sam", TAG + " -> 开启查看无障碍权限");
                    AccessibilityPermission accessibilityPermission =
                            new AccessibilityPermission();
                    PermissionGuideHelper.setupAccessibilityGuide(accessibilityPermission);
                    // Two launches happen in order: the settings screen for result, then a second
                    // intent taken from the same object.
                    startActivityForResult(accessibilityPermission.createSettingsIntent(),
                            REQUEST_CODE_MIUI);
                    startActivity(accessibilityPermission.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_float_window:
                try {
                    Logger.debug("sam", TAG + " -> 开启悬浮窗 : ");
                    LiveWallpaperIntentBuilder liveWallpaperIntentBuilder =
                            new LiveWallpaperIntentBuilder();
                    PermissionGuideHelper.setupOverlayGuide(liveWallpaperIntentBuilder);
                    startActivityForResult(liveWallpaperIntentBuilder.createSettingsIntent(),
                            REQUEST_CODE_MIUI);
                    startActivity(liveWallpaperIntentBuilder.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_ignore_battery_optimizations:
                try {
                    // Below Android 6.0 (M) this row does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionGuideHelper.requestIgnoreBatteryOptimization(this,
                                REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_auto_start:
                try {
                    Logger.debug("sam", TAG + " -> 开启自启动权限 : ");
                    LockScreenIntentBuilder autoStartPermission =
                            new LockScreenIntentBuilder();
                    // Same sequence as the accessibility row: configure the guide, open settings
                    // for result, then start the guide intent. Any exception is printed and the
                    // click ends there.
                    PermissionGuideHelper.setupSecurityGuide(autoStartPermission);
                    startActivityForResult(autoStartPermission.createSettingsIntent(),
                            REQUEST_CODE_MIUI);
                    startActivity(autoStartPermission.getGuideIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Null-safe, so a missing view is skipped rather than crashing; btn_kzy_zt is drawn for on and
     * btn_kzy_gb for off.
     */
    private void updateSwitchIcon(ImageView imageView, boolean isOn) {
        if (imageView != null) {
            imageView.setImageResource(isOn ? R.mipmap.btn_kzy_zt
                    : R.mipmap.btn_kzy_gb);
        }
    }

    private void setupNoteLink() {
        String link = "说明：\n如因清理后台进程，造成功能失效，可点击查看解决措施。";
        int colorHighlight = ContextCompat.getColor(this, R.color.white);
        SpannableString spannableString = new SpannableString(link);
        // Tapping the span opens PlayerVideoActivity with a help video picked by brand: the Xiaomi
        // video is checked first, then the Oppo one, otherwise a common one.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PlayerVideoActivity.launch(GlobalApp.getContext(),
                        DeviceUtils2.isXiaomi()
                                ? "http://media.example/mp4/skin_lock/ztxx/xiaomi.mp4"
                                : DeviceUtils2.isOppo()
                                ? "http://media.example/mp4/skin_lock/ztxx/oppo.mp4"
                                : "http://media.example/mp4/skin_lock/ztxx/common.mp4");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(colorHighlight);
                ds.setUnderlineText(true);
            }
        };
        // 20..29 covers "可点击查看解决措施"
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, 29,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, 20, 29,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNote.setText(spannableString);
        // Without LinkMovementMethod the TextView does not deliver touches to the ClickableSpan.
        mTvNote.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
