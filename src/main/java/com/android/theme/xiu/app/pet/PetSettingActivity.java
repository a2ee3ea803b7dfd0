/*
 * Shows a settings screen with a single on/off switch for the desktop pet, stored as the boolean
 * preference "sp_enable_select_pet". initData reads that preference and draws the matching switch
 * icon. Tapping the row flips the stored value and the icon, and turning it off also broadcasts an
 * action so a running pet can close. The back button just finishes the activity.
 */
package com.android.theme.xiu.app.pet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import util.Logger;

import com.jess.arms.di.component.AppComponent;

import prefs.PrefsUtil;

public class PetSettingActivity extends BaseBzShowActivity {


    /**
     * Holds the value read on the most recent tap; it is only read inside onClick.
     */
    boolean petEnabled;

    @BindView(R.id.iv_switch_select_pet)
    ImageView mIvSwitchSelectPet;


    /**
     * Does nothing when no view is given, so calls made before binding or after unbind are
     * harmless.
     */
    private void updateSwitchIcon(ImageView imageView, boolean isSelected) {
        if (imageView != null) {
            imageView.setImageResource(isSelected ? R.mipmap.switch_on : R.mipmap.switch_close);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pet_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any Throwable during setup is printed and swallowed, so the screen still opens with
        // whatever icon the layout sets.
        try {
            super.initData(savedInstanceState);
            Logger.debug("devlog", TAG + "查看桌面宠物是否打开：" + PrefsUtil.getBoolean("sp_enable_select_pet", false));
            // A missing preference reads as false, so on first launch the switch shows as off.
            updateSwitchIcon(mIvSwitchSelectPet,PrefsUtil.getBoolean("sp_enable_select_pet", false));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.btn_back, R.id.rl_select_pet_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_select_pet_set:
                // Storage is read again on every tap instead of trusting the field. If it holds
                // true, the code writes false, shows switch_close and sends the broadcast. If it
                // holds false, it writes true and shows switch_on without a broadcast.
                petEnabled = PrefsUtil.getBoolean("sp_enable_select_pet", false);
                if (petEnabled) {
                    Logger.debug("devlog", TAG + "关闭桌面宠物");
                    PrefsUtil.putBoolean("sp_enable_select_pet", false);
                    updateSwitchIcon(mIvSwitchSelectPet, false);
                    // Tell the running desktop pet to close itself
                    Intent intent = new Intent();
                    intent.setAction("com.bz.xiu.CLOSE_DESK_PET");
                    sendBroadcast(intent);
                } else {
                    PrefsUtil.putBoolean("sp_enable_select_pet", true);
                    updateSwitchIcon(mIvSwitchSelectPet, true);
                }
                break;
        }
    }
}
