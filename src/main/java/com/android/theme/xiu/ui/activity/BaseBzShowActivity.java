package com.android.theme.xiu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import util.Logger;

/**
 * Base of the app's own screens. On top of the MVPArms activity (extras in initParms, component in
 * setupActivityComponent, layout from initView, loading in initData) it lays the content under a
 * transparent status bar unless the screen turns that off, and tells the screen when the user
 * presses the home key.
 */
public abstract class BaseBzShowActivity<P extends IPresenter> extends BaseActivity<P> {

    /**
     * The reason the system gives with ACTION_CLOSE_SYSTEM_DIALOGS when home is pressed.
     */
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private BroadcastReceiver homeKeyReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersionBarEnabled()) {
            try {
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
            } catch (Throwable e) {
                Logger.e(TAG, "immersion bar: " + e);
            }
        }
        registerHomeKeyReceiver();
    }

    @Override
    protected void onDestroy() {
        unregisterHomeKeyReceiver();
        super.onDestroy();
    }

    /**
     * Screens that need no component of their own keep this.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Whether the content is laid out under a transparent status bar.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Called when the user presses the home key while this screen exists.
     */
    public void onHomeKeyPressed() {
    }

    private void registerHomeKeyReceiver() {
        homeKeyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                        && SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))) {
                    onHomeKeyPressed();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(homeKeyReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(homeKeyReceiver, filter);
            }
        } catch (Throwable e) {
            homeKeyReceiver = null;
            Logger.e(TAG, "home key receiver: " + e);
        }
    }

    private void unregisterHomeKeyReceiver() {
        if (homeKeyReceiver != null) {
            try {
                unregisterReceiver(homeKeyReceiver);
            } catch (Throwable ignored) {
            }
            homeKeyReceiver = null;
        }
    }
}
