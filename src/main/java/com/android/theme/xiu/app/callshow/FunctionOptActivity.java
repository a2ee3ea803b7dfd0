/*
 * Guides the user through exempting the app from battery optimization and, on some devices,
 * through opening battery settings followed by an accessibility guide screen. refreshViewState
 * styles the exemption button from the live exemption check and hides sections by device vendor.
 * onViewClick starts the system requests, and onActivityResult reacts when results come back. On
 * success the "key_open_opt" preference is set to true and the screen closes. The two request-code
 * fields, plus the literal 998 used by launchAccessibilityGuide, tie each launched screen to its
 * branch in onActivityResult.
 */
package com.android.theme.xiu.app.callshow;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.core.permission.AccessibilityActivity;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.DialogUtil;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

import app.util2.StringUtils;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;

import tools.ClickThrottle;

import app.permission2.PermissionGuideHelper;
import app.permission2.DeviceUtils2;

public class FunctionOptActivity extends BaseBzShowActivity {

    /**
     * Exemption button; its id is also a click case in onViewClick, so the binding sets both this
     * field and its click listener.
     */
    @BindView(2131233758)
    TextView mTvSetIgnore;
    @BindView(2131232484)
    LinearLayout mLlFunctionBackground;
    @BindView(2131230734)
    RelativeLayout mRlFunctionBackground;
    @BindView(2131232483)
    LinearLayout mLlFunctionBattery;
    @BindView(2131230733)
    RelativeLayout mRlFunctionBattery;
    @BindView(2131233407)
    TextView mTvBatteryTip;

    /**
     * Passed to requestIgnoreBatteryOptimization; onActivityResult matches it to check whether the
     * exemption was granted.
     */
    int requestCodeRunBackground = 1;
    /**
     * Passed to openBatterySettings when the battery-settings row is tapped; onActivityResult has
     * no branch for it, so such results only reach the superclass.
     */
    int requestCodeAccessibility = 2;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427392;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        refreshViewState();
    }

    /**
     * The vendor checks run in order. An Oppo device whose ROM passes checkRomVersion("V6.0")
     * takes the first branch, and other Oppo devices fall through to the third.
     */
    private void refreshViewState() {
        // The battery-optimization exemption exists from API 23 (M). Below that, the button keeps
        // its layout defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Not yet exempt: the button gets the "go to settings" label and stays clickable so
            // the user can start the request.
            if (!PermissionGuideHelper.isIgnoringBatteryOptimizations(this)) {
                mTvSetIgnore.setText("去设置");
                mTvSetIgnore.setTextColor(getResources().getColor(R.color.white));
                mTvSetIgnore.setBackgroundResource(2131165821);
                mTvSetIgnore.setClickable(true);
            } else {
                mTvSetIgnore.setText("已完成");
                mTvSetIgnore.setTextColor(getResources().getColor(2131034694));
                mTvSetIgnore.setBackgroundResource(2131165834);
                mTvSetIgnore.setClickable(false);
            }
        }
        // Oppo with a V6.0 ROM and Vivo hide the battery section. Other Oppo, Xiaomi and Huawei
        // devices hide the background section instead and change the battery tip text. Any other
        // device keeps both sections.
        if (DeviceUtils2.isOppo() && StringUtils.checkRomVersion("V6.0")) {
            mLlFunctionBattery.setVisibility(View.GONE);
            mRlFunctionBattery.setVisibility(View.GONE);
        } else if (DeviceUtils2.isVivo()) {
            mLlFunctionBattery.setVisibility(View.GONE);
            mRlFunctionBattery.setVisibility(View.GONE);
        } else if (DeviceUtils2.isOppo() || DeviceUtils2.isXiaomi() || DeviceUtils2.isHuawei()) {
            mLlFunctionBackground.setVisibility(View.GONE);
            mRlFunctionBackground.setVisibility(View.GONE);
            mTvBatteryTip.setText("1.点击");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("neil", " -> REQUEST_CODE_RUN_BACKGROUND : " + requestCode);
        // Returning from the exemption request: the flag is stored and the screen finished only if
        // the exemption now holds. If the user declined, the screen stays open so they can try
        // again.
        if (requestCode == requestCodeRunBackground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionGuideHelper.isIgnoringBatteryOptimizations(this)) {
                    SpHelper.getInstance().putBoolean("key_open_opt", true);
                    finish();
                }
            }
        } else if (requestCode == 998) {
            DialogUtil.Builder builder = new DialogUtil.Builder(this);
            builder.setContent("「电池优化」是否已开启？");
            builder.setContentGravity(1);
            builder.setPositiveButton("已开启", (dialog, which) -> onConfirmOpen(dialog, which));
            builder.setPositiveTextColor(2131034236);
            builder.setNegativeButton("未开启", (dialog, which) -> onCancelOpen(dialog, which));
            builder.create().show();
        }
    }

    /**
     * Stores the flag as soon as the user answers yes, even if the following check fails. The
     * dialog is dismissed and the screen finished only when the system reports the exemption;
     * otherwise the dialog stays up.
     */
    private void onConfirmOpen(DialogInterface dialog, int which) {
        SpHelper.getInstance().putBoolean("key_open_opt", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionGuideHelper.isIgnoringBatteryOptimizations(this)) {
                dialog.dismiss();
                finish();
            }
        }
    }

    /**
     * The "not enabled" answer only closes the dialog and leaves the screen open.
     */
    private static void onCancelOpen(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Taps on the two settings actions are ignored whenever ClickThrottle.canClick returns false.
     * The back button is not throttled.
     */
    @OnClick({R.id.iv_back, 2131233758, 2131233542})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case 2131233758:
                if (!ClickThrottle.canClick()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionGuideHelper.requestIgnoreBatteryOptimization(this, requestCodeRunBackground);
                }
                break;
            case 2131233542:
                if (!ClickThrottle.canClick()) {
                    return;
                }
                // The guide screen is started 500 ms after the battery-settings request, through
                // ThreadUtils.postDelayed.
                PermissionGuideHelper.openBatterySettings(this, requestCodeAccessibility);
                ThreadUtils.postDelayed(() -> launchAccessibilityGuide(), 500);
                break;
        }
    }

    /**
     * Picks a vendor-specific animation resource for the "guide_gif" extra. Vivo devices passing
     * checkSystemVersion("11.1") get a different resource from other Vivo devices, and vendors
     * outside the list get no "guide_gif" extra. Every launch carries "guide_request_code" 1200
     * and is started for result with 998.
     */
    private void launchAccessibilityGuide() {
        Intent intent = new Intent();
        intent.setClass(this, AccessibilityActivity.class);
        if (DeviceUtils2.isVivo() && StringUtils.checkSystemVersion("11.1")) {
            intent.putExtra("guide_gif", 2131166234);
        } else if (DeviceUtils2.isVivo()) {
            intent.putExtra("guide_gif", 2131166235);
        } else if (DeviceUtils2.isOppo()) {
            intent.putExtra("guide_gif", 2131166168);
        } else if (DeviceUtils2.isHuawei()) {
            intent.putExtra("guide_gif", 2131166255);
        } else if (DeviceUtils2.isXiaomi()) {
            intent.putExtra("guide_gif", 2131166123);
        }
        intent.putExtra("guide_request_code", 1200);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 998);
    }
}
