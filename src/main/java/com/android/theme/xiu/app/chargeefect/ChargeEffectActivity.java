/*
 * Shows two GIF images from the app's video directory as a full screen overlay over the lock
 * screen and closes itself after 5000 ms, or sooner on an in-process "close.charge.video"
 * broadcast. onCreate sets the window flags, hides the system bars, registers the close receiver
 * and posts the timed finish. onResume reloads both GIFs from disk and tries to lift the keyguard.
 * onDestroy unregisters the receiver, re-enables any KeyguardLock that unlockScreen created and
 * removes the pending finish.
 */
package com.android.theme.xiu.app.chargeefect;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.theme.xiu.app.R;
import com.android.theme.xiu.app.charge.ChargeVideoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

import app.util2.ActivityUtils;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.StorageUtils;

public class ChargeEffectActivity extends Activity {

    private static final String TAG = ChargeVideoActivity.class.getSimpleName();
    ImageView gifView;
    ImageView maskView;
    /**
     * Created when the activity is constructed, so it posts to the main thread; finishRunnable
     * runs there.
     */
    private Handler handler = new Handler();
    private BroadcastReceiver closeReceiver;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Kept in a field so onDestroy can remove this exact instance from the handler.
     */
    private Runnable finishRunnable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is requested on every API level except 26 (O), where no orientation request is
        // made.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // These flags let the overlay show over the lock screen and turn the screen on; initData
        // then clears FLAG_KEEP_SCREEN_ON.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_charge_effect);
        try {
            ImmersionBar.with(this).barColor(R.color.transparent).init();
            getWindow().setBackgroundDrawable(null);
            // 获取KeyguardManager
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (getIntent() != null) {
                // initData only touches window flags and system UI, so it can run before the views
                // are looked up.
                initData(getIntent());
            }
            gifView = (ImageView) findViewById(R.id.gif_view);
            maskView = (ImageView) findViewById(R.id.mask_view);
            registerCloseReceiver();
            finishRunnable = new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            };
            // After 5000 ms the activity finishes itself; if an earlier step in this try block
            // throws, no timer is posted and only the broadcast or a back press closes it.
            handler.postDelayed(finishRunnable, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除屏幕常亮
     */
    private void clearKeepScreenOn() {
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Registers through LocalBroadcastManager, so only in-process broadcasts sent through that
     * manager reach it; the null check keeps it to one registration, which onDestroy undoes.
     */
    private void registerCloseReceiver() {
        if (closeReceiver == null) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
                filter.addAction("close.charge.video");
                closeReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        Logger.log("tobin", "action....." + action);
                        if ("close.charge.video".equals(action)) {
                            finish();
                        }
                    }
                };
                LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after onCreate sets a null background, so the transparent ColorDrawable set here is the
     * one that stays; FLAG_KEEP_SCREEN_ON is cleared last.
     */
    private void initData(Intent intent) {
        Logger.log("tobin", "initData...");
        hideSystemUi();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        clearKeepScreenOn();
    }

    /**
     * 设置沉浸式状态栏
     */
    private void hideSystemUi() {
        try {
            // Hides the navigation bar and lays content behind both bars; SYSTEM_UI_FLAG_IMMERSIVE
            // keeps them hidden until an edge swipe.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No extras are passed; FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
     */
    public static void launch(Context context) {
        try {
            Intent intent = new Intent(context, ChargeEffectActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both GIF paths are rebuilt from the video directory on each resume, so the images are
        // reloaded every time the activity returns.
        String coverDir = StoragePaths.getVideoDir(this);
        String coverPath = coverDir + File.separator + "covergif.gif";
        String coverMaskPath = coverDir + File.separator + "covergifmask.gif";
        Logger.log("tobin", "initData -> covergif : " + coverPath);
        // Memory and disk caches are both skipped, so each load reads the file again and a
        // replaced covergif.gif at the same path shows its new content.
        Glide.with(this).load(coverPath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(gifView);
        ImageLoader2.loadImage(maskView, coverMaskPath);
        // Runs on every resume, not only the first, so returning to the activity retries lifting
        // the keyguard.
        unlockScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // 解锁屏幕
    private void unlockScreen() {
        Logger.log("tobin", "unlockScreen.....");
        try {
            // API 27 and later use setShowWhenLocked; older versions OR the flags straight into
            // the window attributes.
            if (Build.VERSION.SDK_INT >= 27) {
                setShowWhenLocked(true);
            } else {
                getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
            }
            // The dismiss request is used only on API 26 and later while the keyguard is shown and
            // has no secure lock; otherwise a KeyguardLock is created once and kept for onDestroy.
            if (Build.VERSION.SDK_INT >= 26 && keyguardManager.isKeyguardLocked() && !keyguardManager.isKeyguardSecure()) {
                keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                    @Override
                    public void onDismissSucceeded() {
                        super.onDismissSucceeded();
                    }
                });
            } else {
                if (keyguardLock == null) {
                    keyguardLock = keyguardManager.newKeyguardLock("unLock");
                }
                if (keyguardManager.isKeyguardLocked()) {
                    Logger.log("tobin", "unlock...");
                    keyguardLock.disableKeyguard();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // All cleanup sits in one try block, so an exception in an earlier step skips removing the
        // pending finish.
        try {
            if (closeReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
            }
            if (keyguardLock != null) {
                Logger.log("tobin", "reenableKeyguard..");
                keyguardLock.reenableKeyguard();
            }
            if (handler != null) {
                handler.removeCallbacks(finishRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Volume keys are reported to StorageUtils and then still passed to super, so the system's own
     * volume handling also runs.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                StorageUtils.onVolumeUp();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                StorageUtils.onVolumeDown();
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        Logger.log("tobin", TAG + " -> finish");
        // On API 28 and later ActivityUtils.onActivityFinish gets this activity before
        // super.finish; older versions only run super.finish.
        if (Build.VERSION.SDK_INT >= 28) {
            ActivityUtils.onActivityFinish(this, true);
        }
        super.finish();
    }

}
