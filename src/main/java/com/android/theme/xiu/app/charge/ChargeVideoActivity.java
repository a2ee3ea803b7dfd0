/*
 * Plays a local video file full screen over the lock screen, with the same file loaded by Glide as
 * a cover image, and closes itself on player event 2006, on a tap of the close button, or on an
 * in-process "close.charge.video" broadcast. onCreate reads the path from the launching intent,
 * builds an autoplaying TXVodPlayer, sets the music volume and registers the close receiver.
 * onPause and onResume pause and resume that player, onStop stops it if it is playing, and finish
 * and onDestroy both release it. onResume also tries to lift the keyguard, and any KeyguardLock it
 * creates is re-enabled in onDestroy.
 */
package com.android.theme.xiu.app.charge;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.R;
import com.bumptech.glide.Glide;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

import util.Logger;
import app.util2.StoragePaths;
import app.util2.StorageUtils;
import app.util2.VideoUtils;

import debug.DebugLog;

public class ChargeVideoActivity extends Activity implements View.OnClickListener, ITXVodPlayListener {

    private static final String TAG = "ChargeVideoActivity";
    TXCloudVideoView videoView;
    RelativeLayout layout;
    ImageView coverImage;
    Button closeButton;
    private String filePath;
    private BroadcastReceiver closeReceiver;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Set from VideoUtils in startPlayback before the player is built; it stays false if that step
     * throws, so the player then gets enableHardwareDecode(false).
     */
    private boolean hardwareDecode;
    /**
     * Null before startPlayback and after resetMediaPlayer; each lifecycle callback null-checks
     * it, so calls after release are skipped.
     */
    private TXVodPlayer player;
    private AudioManager audioManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is requested on every API level except 26 (O), where no orientation request is
        // made.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // These flags let the window appear over the lock screen and turn the screen on at launch;
        // FLAG_KEEP_SCREEN_ON is cleared again in initData.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_charge_video);
        // Exceptions from here on are only printed, so a failure partway, for example a missing
        // view, leaves the later steps such as receiver registration and the click listener undone
        // while the activity stays open.
        try {
            com.gyf.immersionbar.ImmersionBar.with(this).barColor(R.color.transparent).init();
            getWindow().setBackgroundDrawable(null);
            // 获取KeyguardManager
            keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            videoView = (TXCloudVideoView) findViewById(R.id.video_view);
            layout = (RelativeLayout) findViewById(R.id.layout);
            coverImage = (ImageView) findViewById(R.id.cover_image);
            closeButton = (Button) findViewById(R.id.close_button);
            if (getIntent() != null) {
                // filePath is null when the "data_file_path" extra is absent, and startPlayback is
                // still called with it.
                filePath = getIntent().getStringExtra("data_file_path");
                initData(getIntent());
            }
            // startPlayback needs both filePath and the views looked up above, so it must come
            // after them.
            startPlayback();
            restoreVolume();
            registerCloseReceiver();
            closeButton.setOnClickListener(this);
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
     * Fetches AUDIO_SERVICE only once; restoreVolume calls this first because it uses audioManager
     * directly.
     */
    private void initAudio() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent in this process through
     * that manager reach it; the null check keeps it to one registration, which onDestroy undoes.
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
     * Hides the system bars, then clears the FLAG_KEEP_SCREEN_ON that onCreate just added, so the
     * screen is turned on at launch but may time out during playback.
     */
    private void initData(Intent intent) {
        Logger.log("tobin", "initData...");
        hideSystemUi();
        clearKeepScreenOn();
    }

    private void startPlayback() {
        try {
            // Sizing and cover come first in their own try block; a failure here only skips the
            // cover, sizing and decode choice.
            RelativeLayout.LayoutParams params = VideoUtils.getLayoutParams(filePath, 3);
            Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(filePath))).into(coverImage);
            videoView.setLayoutParams(params);
            hardwareDecode = VideoUtils.supportsHardwareDecode(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Separate try block, so the player is still built even when the cover or sizing step
        // failed.
        try {
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            mPlayConfig.setCacheFolderPath(StoragePaths.getVideoCacheDir(this));
            player = new TXVodPlayer(this);
            player.setRenderRotation(0);
            player.setRenderMode(0);
            player.setLoop(false);
            player.setMute(false);
            player.enableHardwareDecode(hardwareDecode);
            player.setVodListener(this);
            player.setConfig(mPlayConfig);
            // With autoplay on, startPlay begins playback at once; since looping is off, the clip
            // plays once.
            player.setAutoPlay(true);
            player.setPlayerView(videoView);
            player.startPlay(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from both finish and onDestroy; nulling player and videoView makes the second call do
     * nothing.
     */
    private void resetMediaPlayer() {
        try {
            Logger.log("tobin", TAG + " -> " + "resetMediaPlayer");
            DebugLog.log(TAG + " -> " + "resetMediaPlayer");
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
            if (videoView != null) {
                videoView.onDestroy();
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the value StorageUtils returns to STREAM_MUSIC with flags 0, so no volume panel is
     * shown; any Throwable, including one from a null audioManager, is only printed.
     */
    private void restoreVolume() {
        try {
            initAudio();
            int volume = StorageUtils.getVolume(audioManager);
            Logger.log("tobin", "volume...." + volume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    private void hideSystemUi() {
        try {
            // Hides the navigation bar and lays content out behind both bars; with
            // SYSTEM_UI_FLAG_IMMERSIVE the bars stay hidden until the user swipes from a screen
            // edge.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The path travels as the "data_file_path" extra that onCreate reads; FLAG_ACTIVITY_NEW_TASK
     * is needed when context is not an Activity, such as a service or receiver.
     */
    public static void launch(Context context, String filePath) {
        try {
            Intent intent = new Intent(context, ChargeVideoActivity.class);
            intent.putExtra("data_file_path", filePath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing here and resuming in onResume keeps the playback position when the activity is
     * briefly covered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    private void stopPlayback() {
        try {
            // Does nothing when the player is null or isPlaying() returns false.
            if (player != null && player.isPlaying()) {
                player.stopPlay(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
        // Runs on every resume, not only the first, so returning to the activity retries lifting
        // the keyguard.
        unlockScreen();
    }

    @Override
    protected void onStop() {
        try {
            stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
            // has no secure lock; every other case falls back to a KeyguardLock.
            if (Build.VERSION.SDK_INT >= 26 && keyguardManager.isKeyguardLocked() && !keyguardManager.isKeyguardSecure()) {
                // The callback only calls super, so the outcome of the dismiss request is not
                // acted on.
                keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                    @Override
                    public void onDismissSucceeded() {
                        super.onDismissSucceeded();
                    }
                });
            } else {
                // The lock is created once and reused, so onDestroy re-enables the same one.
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
        // All cleanup sits in one try block, so an exception while releasing the player skips the
        // receiver removal and keyguard re-enable.
        try {
            resetMediaPlayer();
            if (closeReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
            }
            if (keyguardLock != null) {
                Logger.log("tobin", "reenableKeyguard..");
                keyguardLock.reenableKeyguard();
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

    /**
     * Releasing the player before super.finish stops playback right away instead of waiting for
     * onDestroy.
     */
    @Override
    public void finish() {
        Logger.log("tobin", TAG + " -> finish");
        resetMediaPlayer();
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_button) {
            finish();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        // Event code 2006 from the player finishes the activity; every other event is ignored.
        if (i == 2006) {
            try {
                finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

}
