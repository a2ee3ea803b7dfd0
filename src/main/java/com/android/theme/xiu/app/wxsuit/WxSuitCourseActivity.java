/*
 * Screen with two rows that each show a video in a floating window over other apps, plus a back
 * button. A tap on either row first checks the overlay permission. Without it, the activity opens
 * the permission screen and a guide screen and stops. With it, the FloatingPetWindow singleton is
 * initialised with the application context and shown with that row's video. No dependency
 * injection is set up for this screen.
 */
package com.android.theme.xiu.app.wxsuit;

import com.beizi.ad.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;

import com.jess.arms.di.component.AppComponent;

import app.floating.FloatingPetWindow;

import app.item.LiveWallpaperIntentBuilder;

import app.permission2.PermissionGuideHelper;

import util.Logger;

public class WxSuitCourseActivity extends BaseBzShowActivity {

    @BindView(2131232915)
    RelativeLayout rlNickName;
    @BindView(2131232984)
    RelativeLayout rlSwitchPyq;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427503;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * These ids match the two bound rows and the back button, so one switch on the tapped view's
     * id handles all three. An id not listed falls through and does nothing.
     */
    @OnClick({R.id.iv_back, 2131232915, 2131232984})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case 2131232915:
                if(!PermissionGuideHelper.isOverlayPermissionGranted(this)){
                    try {
                        Logger.log("kai", TAG+" -> 开启悬浮窗 : ");
                        LiveWallpaperIntentBuilder liveWallpaperIntentBuilder = new LiveWallpaperIntentBuilder();
                        PermissionGuideHelper.setupOverlayGuide(liveWallpaperIntentBuilder);
                        // The permission screen is started for a result and the guide is launched
                        // right after it. Any failure is printed, and the tap ends without showing
                        // the window.
                        startActivityForResult(liveWallpaperIntentBuilder.getPermissionIntent(), 998);
                        startActivity(liveWallpaperIntentBuilder.getGuideIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // init is called again on every tap before show, each time passing the application
                // context.
                FloatingPetWindow.getInstance().init(GlobalApp.getContext(), false);

                FloatingPetWindow.getInstance().show("http://media.example/mp4/common_trends_nickname.mp4");
                break;
            case 2131232984:
                if(!PermissionGuideHelper.isOverlayPermissionGranted(this)){
                    try {
                        Logger.log("kai", TAG+" -> 开启悬浮窗 : ");
                        LiveWallpaperIntentBuilder liveWallpaperIntentBuilder = new LiveWallpaperIntentBuilder();
                        PermissionGuideHelper.setupOverlayGuide(liveWallpaperIntentBuilder);
                        startActivityForResult(liveWallpaperIntentBuilder.getPermissionIntent(), 998);
                        startActivity(liveWallpaperIntentBuilder.getGuideIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                FloatingPetWindow.getInstance().init(GlobalApp.getContext(), false);
                FloatingPetWindow.getInstance().show("http://media.example/mp4/pyq/tutorial.mp4");
                break;
        }
    }

    /**
     * Left empty, so this screen builds no component and receives no injected values.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
