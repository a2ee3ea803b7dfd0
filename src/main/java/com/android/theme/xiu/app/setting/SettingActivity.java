/*
 * Builds a settings screen of switch rows whose on/off icons mirror SharedPreferences flags and
 * the system default-dialer state. initData decides which rows are shown and paints each icon.
 * onViewClicked is reached through listeners installed by SettingActivity_ViewBinding; it flips
 * one flag, repaints that icon and, for some rows, logs analytics, posts an event or closes the
 * screen. The default-dialer row works differently: it launches the system change-dialer request
 * with request code 3, and onActivityResult re-reads the real state when that request returns.
 */
package com.android.theme.xiu.app.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.accessibility2.AccessibilityEventDispatcher;
import analytics.Analytics;
import app.event.TextHolder;
import app.permission2.DeviceUtils2;
import analytics.AnalyticsTracker;
import app.util2.SpHelper;
import app.util2.ViewUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.req.PersonalizedLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import org.simple.eventbus.EventBus;

import app.util2.SpHelper;

import com.jess.arms.di.component.AppComponent;

public class SettingActivity extends BaseBzShowActivity {
    @BindView(R.id.layout_call)
    RelativeLayout mLayoutCall;
    @BindView(R.id.layout_wake)
    RelativeLayout mLayoutWake;
    @BindView(R.id.layout_accept_push)
    RelativeLayout mLayoutAcceptPush;
    @BindView(R.id.layout_teen_model)
    RelativeLayout mLayoutTeenMode;
    @BindView(R.id.iv_switch_call)
    ImageView mIvSwitchCall;
    @BindView(R.id.iv_switch_push)
    ImageView mIvSwitchPush;
    @BindView(R.id.iv_switch_wake)
    ImageView mIvSwitchWake;
    @BindView(R.id.iv_switch_personalized)
    ImageView mIvSwitchPersonalized;
    @BindView(R.id.iv_switch_teen_model)
    ImageView mIvSwitchTeenMode;

    /**
     * Package name sent with the change-dialer request; it is set only in the dialer branch of
     * onViewClicked, just before it is used.
     */
    String defaultDialerPackage;

    /**
     * Maps a boolean to the on or off switch image; a null view is ignored, so calling this for an
     * unbound row does nothing instead of throwing.
     */
    private void updateSwitchIcon(ImageView imgView, boolean isSelected) {
        if (imgView != null) {
            imgView.setImageResource(isSelected ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        }
    }

    /**
     * No dependencies are injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The returned layout must contain every id that SettingActivity_ViewBinding looks up, or
     * binding throws.
     */
    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // When the device does not support a default dialer, this block is skipped and the call
        // row keeps the visibility set in the layout. The row is hidden only when all three hold:
        // the device uses the Android dialer, isHelperPerformedG reports true, and this app is not
        // yet the default dialer; otherwise it is shown.
        if (DeviceUtils2.supportsDefaultDialer()) {
            if (DeviceUtils2.usesAndroidDialer() && AccessibilityEventDispatcher.getInstance().isHelperPerformedG() && !ViewUtils.isDefaultDialer(GlobalApp.getContext())) {
                mLayoutCall.setVisibility(View.GONE);
            } else {
                mLayoutCall.setVisibility(View.VISIBLE);
            }
        }

        // The wake row is hidden when its show flag is false, and its icon is painted only when
        // the row is shown. Both flags default to true, so on a fresh install the row is visible
        // and on.
        if (!SpHelper.getInstance().getBoolean("sp_show_incall_wake_new", true)) {
            mLayoutWake.setVisibility(View.GONE);
        } else {
            updateSwitchIcon(mIvSwitchWake, SpHelper.getInstance().getBoolean("sp_incall_wake_open_new", true));
        }
        // These defaults must match the ones read in onViewClicked, so an unset flag shows the
        // same state it will be toggled from; teen mode is the only one defaulting to off.
        updateSwitchIcon(mIvSwitchCall, ViewUtils.isDefaultDialer(GlobalApp.getContext()));
        updateSwitchIcon(mIvSwitchPush, SpHelper.getInstance().getBoolean("sp_accept_push", true));
        updateSwitchIcon(mIvSwitchPersonalized, SpHelper.getInstance().getBoolean("sp_enable_personalized", true));
        updateSwitchIcon(mIvSwitchTeenMode, SpHelper.getInstance().getBoolean("sp_is_teen_mode", false));

        // This runs after every other visibility choice, so when key_verified is set it overrides
        // them and hides the call, wake, push and teen-mode rows; the personalized row stays
        // visible.
        if (SpHelper.getInstance().getFlag("key_verified")) {
            mLayoutCall.setVisibility(View.GONE);
            mLayoutWake.setVisibility(View.GONE);
            mLayoutAcceptPush.setVisibility(View.GONE);
            mLayoutTeenMode.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 matches the startActivityForResult in the dialer branch. The icon is refreshed
        // whatever the resultCode, because it queries the actual default dialer instead of
        // trusting the result.
        if (requestCode == 3) {
            updateSwitchIcon(mIvSwitchCall, ViewUtils.isDefaultDialer(GlobalApp.getContext()));
        }
    }

    /**
     * Each id listed here needs a matching listener in SettingActivity_ViewBinding; a case added
     * below without one never receives clicks.
     */
    @OnClick({R.id.back_view, R.id.show_default_dialer, 2131233361,
            2131233574, 2131233666, 2131233808})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.show_default_dialer:
                // Below API 23 (M) the click does nothing. If the app already holds the dialer
                // role, the request names a platform dialer package, chosen by usesAndroidDialer,
                // to hand the role back; otherwise it names this app's own package to claim it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ViewUtils.isDefaultDialer(GlobalApp.getContext())) {
                        if (DeviceUtils2.usesAndroidDialer()) {
                            defaultDialerPackage = "com.android.dialer";
                        } else {
                            defaultDialerPackage = "com.android.contacts";
                        }
                    } else {
                        defaultDialerPackage = GlobalApp.getContext().getPackageName();
                    }
                    Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                    intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, defaultDialerPackage);
                    startActivityForResult(intent, 3);
                }
                break;
            // Each toggle reads its flag with the same default as initData, writes the inverse and
            // paints the inverse, so the stored value and the icon stay in step; for example, an
            // unset wake flag reads true, is saved as false and shows off.
            case 2131233574:
                boolean inCallSwitch = SpHelper.getInstance().getBoolean("sp_incall_wake_open_new", true);
                SpHelper.getInstance().putBoolean("sp_incall_wake_open_new", !inCallSwitch);
                updateSwitchIcon(mIvSwitchWake, !inCallSwitch);
                break;
            case 2131233361:
                boolean pushSwitch = SpHelper.getInstance().getBoolean("sp_accept_push", true);
                SpHelper.getInstance().putBoolean("sp_accept_push", !pushSwitch);
                updateSwitchIcon(mIvSwitchPush, !pushSwitch);
                break;
            case 2131233666:
                //个性化推荐
                boolean open = SpHelper.getInstance().getBoolean("sp_enable_personalized", true);
                SpHelper.getInstance().putBoolean("sp_enable_personalized", !open);
                updateSwitchIcon(mIvSwitchPersonalized, !open);
                // The log type follows the old value: when open was true the user has just turned
                // recommendations off, so the first constant of the ternary is sent.
                savePersonalizedOpLog("", open ? LogEnums.PERSONALIZED_OP_TYPE.关闭个性化推荐 : LogEnums.PERSONALIZED_OP_TYPE.开启个性化推荐);
                break;
            case 2131233808:
                boolean open1 = SpHelper.getInstance().getBoolean("sp_is_teen_mode", false);
                SpHelper.getInstance().putBoolean("sp_is_teen_mode", !open1);
                updateSwitchIcon(mIvSwitchTeenMode, !open1);
                // The analytics label follows the new state (!open1). Unlike the other toggles,
                // this one then posts a TextHolder carrying MainActivity's simple class name on
                // the default EventBus and finishes the screen.
                Analytics.onEvent("action_teen_mode_click", !open1 ? "打开" : "关闭");
                EventBus.getDefault().post(new TextHolder(MainActivity.class.getSimpleName()));
                finish();
                break;
        }
    }

    /**
     * Wraps the enum's code and the reason in a PersonalizedLogSaveReq and hands it to
     * AnalyticsTracker; the only caller passes an empty reason.
     */
    private void savePersonalizedOpLog(String reason, LogEnums.PERSONALIZED_OP_TYPE type) {
        AnalyticsTracker.getInstance().setType(new PersonalizedLogSaveReq(type.getCode(), reason));
    }
}
