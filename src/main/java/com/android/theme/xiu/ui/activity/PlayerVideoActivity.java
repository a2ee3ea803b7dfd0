/*
 * Full-screen portrait player that loops one media file given by path. launch packs the path into
 * an intent; onCreate reads it, sets window flags and layout, then initPlayer builds an ExoPlayer,
 * attaches it to the PlayerView and starts playback. The player field is the shared state: onPause
 * and onResume pause and resume it, and both finish and onDestroy release it. releasePlayer nulls
 * the field, so the second release does nothing. The close button ends the activity.
 */
package com.android.theme.xiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

import util.Logger;

import debug.DebugLog;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.gyf.immersionbar.ImmersionBar;

public class PlayerVideoActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "PlayerVideoActivity";
    /**
     * Path or URI string copied from the "data_file_path" extra; stays null when the intent lacks
     * that extra.
     */
    private String dataFilePath;

    PlayerView playerView;  //播放器控件
    private ExoPlayer player;
    RelativeLayout container;
    Button closeButton;

    /**
     * Does nothing with the intent beyond logging, because onCreate already copied the path before
     * calling this; the only effect is switching the window to immersive mode.
     */
    private void initData(Intent intent) {
        Logger.debug("devlog", TAG + "initData...");
        hideSystemUi();
    }

    private void initPlayer() {

        // Any exception after the builder runs is printed and swallowed, so player may be non-null
        // yet never prepared, and later lifecycle calls still act on it.
        try {
            //创建播放器
            player = new ExoPlayer.Builder(this).build();

            //绑定播放器控件
            playerView.setPlayer(player);

            //获取media source
            Uri uri = Uri.parse(dataFilePath);

            // The user agent string built from the package name is handed to the data source
            // factory for its network requests.
            String uuid = Util.getUserAgent(this, getPackageName());

            // A progressive source plays a single media file; the same Uri is wrapped by
            // MediaItem.fromUri.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, uuid)).createMediaSource(MediaItem.fromUri(uri));

            //循环播放
            player.setRepeatMode(1);

            player.prepare(mediaSource);

            // Playback starts by itself once the source is prepared and buffered.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        try {
            Logger.debug("devlog", TAG + " -> resetMediaPlayer");
            DebugLog.log(TAG + " -> resetMediaPlayer");

            // Nulling the field after release makes repeat calls harmless, since both finish and
            // onDestroy call this method.
            if (player != null) {
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 隐藏导航栏,沉浸式全屏
    private void hideSystemUi() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(
                    // 全屏布局,内容延伸到状态栏区域
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // 布局延伸到导航栏区域
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            // 隐藏导航栏
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // 沉浸模式,配合隐藏导航栏使用
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launch(Context context, String dataFilePath) {
        try {
            Intent intent = new Intent(context, PlayerVideoActivity.class);
            // The key must match the one read with getStringExtra in onCreate.
            intent.putExtra("data_file_path", dataFilePath);
            // Android requires a new task when the context is not an Activity, such as an
            // application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        Logger.debug("devlog", TAG + " -> finish");
        // Releases the decoder as soon as the activity starts finishing, before onDestroy runs.
        releasePlayer();
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Only the view whose id matches the close button ends the activity; clicks from the
        // container also arrive here but match no id and are ignored.
        if (v.getId() == 2131230978) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate; the activity locks to portrait on every
        // API level except 26 (Android 8.0).
        Logger.debug("devlog", TAG + " -> onCreate");

        // Android 8.0 上不设置屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // 1.固定竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //固定竖屏(portrait)显示
        }

        super.onCreate(savedInstanceState);

        //2.锁屏上显示、点亮屏幕并保持常亮
        getWindow().addFlags(6815872);

        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(2131427436);

        try {
            ImmersionBar.with(this).statusBarColor(2131034676).init();
            getWindow().setBackgroundDrawable(null);  //移除窗口默认背景

            playerView = findViewById(2131232767);
            container = findViewById(2131234048);
            closeButton = findViewById(2131230978);

            //3.初始化数据
            if (getIntent() != null) {
                // Can be null when the extra is absent; initPlayer then parses it inside its own
                // catch.
                dataFilePath = getIntent().getStringExtra("data_file_path");
                initData(getIntent());
            }

            //4.初始化播放器
            initPlayer();

            //5.事件监听
            closeButton.setOnClickListener(this);
            container.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // These null checks cover an onCreate that threw before the views or player were assigned,
        // and a player already released by finish.
        if (playerView != null) {
            playerView.onPause();
        }

        //6.暂停播放
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //7.恢复播放
        if (playerView != null) {
            playerView.onResume();
        }

        if (player != null) {
            // Resumes the looping playback paused in onPause; on the first resume it matches the
            // play-when-ready flag already set.
            player.play();
        }
    }

}
