/*
 * Plays a stored video file as a live wallpaper, or hands over to a parallax GL engine when a 3D
 * preference is set. onCreateEngine picks one of three engines: one that draws the video player
 * straight onto the wallpaper surface, one that feeds the player into an OpenGL ES 2 or 3
 * renderer, or the parallax one. Both video engines get a path from a helper, a saved wallpaper
 * path or the first database video, start a looping player, and pause or resume it as visibility
 * and call state change. Service fields such as playCount, settingTime, timeSlot and videoPath are
 * shared by the engines so that the video can rotate on a timer or by time slot, and broadcasts
 * carrying an integer "action" extra drive wallpaper changes and call handling.
 */
package com.elbelix.xiu.wallpaper;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.elbelix.xiu.wallpaper.parallax.BaseGLWallpaperService;
import com.elbelix.xiu.wallpaper.parallax.ParallaxRenderer;

import app.util2.StringUtils;

import app.wallpaper3.VideoSurface;
import app.wallpaper3.WallpaperHelper;

import app.util2.DateUtil;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.ThreadUtils;
import app.util2.VideoUtils;

import tools.ClickThrottle;
import prefs.PrefsUtil;

import debug.DebugLog;

import notify.NotificationHelper;

import app.permission2.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

public class VideoWallPaperService extends BaseGLWallpaperService {

    private static final String TAG = VideoWallPaperService.class.getSimpleName();
    /**
     * Snapshot of AudioManager.isMusicActive(), taken each time a volume decision is made; while
     * it is true the wallpaper normally stays muted so it does not play over other audio.
     */
    private boolean musicActive = false;
    /**
     * Created lazily by initAudioManager; every path that reads it calls initAudioManager first.
     */
    private AudioManager audioManager;
    /**
     * Built once, only on API levels above O, by requestAudioFocus2 and reused by
     * abandonAudioFocus2, so that focus is released with the same request object it was requested
     * with.
     */
    private AudioFocusRequest audioFocusRequest;
    /**
     * Set to true when a timer or time-slot switch changes the video. setVolume then unmutes even
     * while other music plays, and handleFocusChange consumes it on the next focus loss, clearing
     * it instead of muting.
     */
    private boolean wallPaperAutoChange = false;
    /**
     * Reloaded from the database on every getAutoVideoPath and getNextVideoPath call, so it
     * reflects the current table and not the table as it was at startup.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * Index into videoList of the current auto-rotation video. The auto-switch broadcast sets it
     * to -1 so that in sequential mode the next getNextVideoPath call lands on index 0.
     */
    private int playCount = 0;
    /**
     * Time in milliseconds when the wallpaper was set or last rotated, passed to
     * DateUtil.isChangeDue to decide whether the next auto change is due; the GL engine skips the
     * check while it is still 0.
     */
    private long settingTime = 0L;
    private Video currentVideo;
    /**
     * Time-slot index from DateUtil.getTimeIndex when last checked; time-wallpaper mode switches
     * video only when the current index differs from it.
     */
    private int timeSlot = 0;
    /**
     * Last path chosen by the lookup methods. Each lookup keeps the previous value when it finds
     * nothing, so it can still hold an older path, or null.
     */
    private String videoPath;

    /**
     * Clears the system wallpaper, used when no playable video file exists. From API 28 (P) it
     * calls clearWallpaper(), before that clear(). Any Throwable is logged and swallowed so the
     * caller carries on.
     */
    public static void clearWallpaper3(Context context1) {
        Logger.d("wpdebug", "closeWallpaper");
        DebugLog.log(TAG + " -> closeWallpaper");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WallpaperManager.getInstance(context1).clearWallpaper();
            } else {
                WallpaperManager.getInstance(context1).clear();
            }
        } catch (Throwable e) {
            Logger.d("wpdebug", "closeWallpaper -> Throwable : " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void clearWallpaper2(Context context, int flags) {
        Logger.d("wpdebug", "closeWallpaper -> which : " + flags);
        DebugLog.log(TAG + " -> closeWallpaper -> which : " + flags);
        try {
            // Devices that DeviceUtils2 routes to the lower engine use the older
            // Context.clearWallpaper(); others pass flags to WallpaperManager.clear, where they
            // select the system and/or lock wallpaper as WallpaperManager defines.
            if (DeviceUtils2.useLowerEngine()) {
                context.clearWallpaper();
            } else {
                WallpaperManager.getInstance(context).clear(flags);
            }
        } catch (Throwable e) {
            Logger.d("wpdebug", "closeWallpaper -> Throwable : " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void initAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Returns the URL of the database video at position. When the list is empty or position is out
     * of range, the field is left unchanged and its previous value is returned, possibly null.
     */
    private String getAutoVideoPath(int position) {
        Logger.d("wpdebug", TAG + " -> getAutoVideoPath : position : " + position);
        videoList = WallPaperDatabase.getInstance().videoDao().getAll();
        Logger.d("wpdebug", TAG + " -> videoList : " + videoList.size());
        // The bounds check keeps get() from throwing; for example position 0 with an empty table
        // skips the assignment.
        if (videoList != null && videoList.size() > 0 && (position < videoList.size()))
            videoPath = videoList.get(position).getVideoUrl();
        Logger.d("wpdebug", TAG + " -> getAutoVideoPath -> mVideoPath: " + videoPath);
        DebugLog.log(TAG + " -> getAutoVideoPath -> mVideoPath: " + videoPath);
        return videoPath;
    }

    /**
     * Time-wallpaper lookup: reads the fixed record with id -8888 and takes the entry of its
     * converted video list at position, which callers pass as the current time-slot index. A
     * missing record or a list with no entry at that index leaves videoPath unchanged.
     */
    private String getTimeWpVideoPath(int position) {
        Logger.d("wpdebug", TAG + " -> getTimeWpVideoPath : position : " + position);
        currentVideo = WallPaperDatabase.getInstance().videoDao().getById(-8888);
        if (currentVideo != null) {
            if ((currentVideo.getConvertVideoList() != null) && (currentVideo.getConvertVideoList().size() > position))
                videoPath = currentVideo.getConvertVideoList().get(position);
        }
        Logger.d("wpdebug", TAG + " -> getTimeWpVideoPath -> mVideoPath: " + videoPath);
        DebugLog.log(TAG + " -> getTimeWpVideoPath -> mVideoPath: " + videoPath);
        return videoPath;
    }

    /**
     * Draws the video player straight onto the wallpaper surface without OpenGL. It keeps its own
     * visible and calling flags and plays only while visible and not in a call; phone and app
     * broadcasts arrive through LowerEngineReceiver.
     */
    private class LowerEngine extends WallpaperService.Engine implements ITXVodPlayListener {

        /**
         * Wraps the engine's surface holder. It is recreated on every initMediaPlayer call and
         * passed to prepareMediaPlayer as the holder to draw into.
         */
        private VideoSurface videoSurface;
        /**
         * Declared volatile because player events, delayed tasks and broadcasts may reach this
         * field from different threads; destroyPlayer sets it to null and initMediaPlayer replaces
         * it.
         */
        private volatile TXVodPlayer player;
        private boolean visible;
        private boolean calling;
        private int replayCount;
        /**
         * -1 means no player, 0 means startPlay was issued, 1 means the prepared event arrived;
         * pausing and resuming only act at 1.
         */
        private int playerState = -1;
        /**
         * Registered in the constructor and unregistered in onDestroy.
         */
        private BroadcastReceiver receiver = new LowerEngineReceiver();

        public LowerEngine() {
            super();
            try {
                // Offset notifications are turned on; this engine does not override
                // onOffsetsChanged, so it makes no use of them.
                setOffsetNotificationsEnabled(true);
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
                filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
                filter.addAction("com.de.bzshow.videowallpaper");
                // With RECEIVER_NOT_EXPORTED, other apps cannot send broadcasts to this receiver,
                // but system broadcasts such as phone state are still delivered. If registration
                // throws, the engine runs without call or action handling.
                VideoWallPaperService.this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            Logger.d(TAG, "onSurfaceCreated");
            super.onSurfaceCreated(holder);
            DebugLog.log(TAG + " onSurfaceCreated");
            initMediaPlayer();
            prepareMediaPlayer(videoSurface);
            settingTime = System.currentTimeMillis();
            timeSlot = DateUtil.getTimeIndex(System.currentTimeMillis());
            Logger.d("wpdebug", TAG + " -> SettingTime1 : " + settingTime);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger.d(TAG, "onSurfaceChanged");
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            Logger.d(TAG, "onSurfaceDestroyed");
            super.onSurfaceDestroyed(holder);
            DebugLog.log(TAG + " onSurfaceDestroyed");
            // The player draws into this surface, so it is stopped and set to null; playerState
            // goes back to -1 and onVisibilityChanged later builds a new player.
            destroyPlayer();
        }

        @Override
        public synchronized void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            try {
                this.visible = visible;
                Logger.d("wpdebug", TAG + " LowerEngine -> onVisibilityChanged ->  isNormalState : " + isNormalState());
                DebugLog.log(TAG + " LowerEngine -> onVisibilityChanged ->  isNormalState : " + isNormalState());
                if (player != null) {
                    if (isNormalState()) {
                        Logger.d("wpdebug", TAG + " -> onVisibilityChanged -> start");
                        startPlayback();
                    } else {
                        pausePlayer();
                    }
                } else {
                    if (isNormalState()) {
                        initMediaPlayer();
                        prepareMediaPlayer(videoSurface);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDestroy() {
            try {
                Logger.d(TAG, "onDestroy");
                if (receiver != null) {
                    // Undoes the registration made in the constructor; unregistering a receiver
                    // that is not registered throws, and the catch below absorbs that.
                    VideoWallPaperService.this.unregisterReceiver(receiver);
                }
                super.onDestroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public void prepareMediaPlayer(SurfaceHolder surfaceHolder) {
            prepareMediaPlayer(surfaceHolder, null);
        }

        /**
         * An empty path falls back to resolveVideoPath. When no path exists or the file is gone,
         * the player is destroyed and the system wallpaper cleared, so no stale or blank video
         * stays up. Any failure, including a player that initMediaPlayer could not create,
         * schedules replayPlayer after 200 ms.
         */
        public void prepareMediaPlayer(SurfaceHolder surfaceHolder, String videoPath) {
            try {
                Logger.d("wpdebug", TAG + " -> prepareMediaPlayer");
                if (StringUtils.isEmpty(videoPath)) {
                    videoPath = resolveVideoPath();
                }
                if (StringUtils.isEmpty(videoPath) || !FileUtils2.isFileExists(videoPath)) {
                    destroyPlayer();
                    Logger.d("wpdebug", TAG + " -> clearWallpaper");
                    clearWallpaper3(getApplicationContext());
                    return;
                }
                // A null surfaceHolder argument falls back to the engine's own holder.
                SurfaceHolder holder = surfaceHolder;
                if (holder == null) {
                    holder = getSurfaceHolder();
                }
                boolean playWithHardware = VideoUtils.supportsHardwareDecode(videoPath);
                int rotation = VideoUtils.getVideoRotation(videoPath);
                // Only quarter-turn rotations of 90 or 270 degrees are passed to the player; any
                // other value keeps the portrait rotation set in initMediaPlayer.
                if (rotation == 90 || rotation == 270) {
                    player.setRenderRotation(rotation);
                }
                player.enableHardwareDecode(playWithHardware);
                player.setSurface(holder.getSurface());
                setVolume();
                player.startPlay(videoPath);
                // Playback has been requested but not confirmed; onPlayEvent raises this to 1 when
                // the prepared event arrives.
                playerState = 0;
            } catch (Throwable e) {
                e.printStackTrace();
                ThreadUtils.postDelayed(() -> replayPlayer(), 200);
            }
        }

        /**
         * Rebuilds the player and tries the same path lookup again. replayCount is only
         * incremented, never reset, so one engine instance retries at most three times in total.
         */
        private void replayPlayer() {
            if (replayCount < 3) {
                destroyPlayer();
                initMediaPlayer();
                prepareMediaPlayer(videoSurface);
                replayCount++;
            }
        }

        /**
         * Voice preference off means always muted. With it on, the player is unmuted when no other
         * music is active, or when the video came from an auto change even if music is playing;
         * for example voice on, music active and no auto change leaves it muted.
         */
        private void setVolume() {
            Logger.d("wpdebug", TAG + " -> setVolume : " + PrefsUtil.getBoolean("wallpaper_is_have_voice", false));
            DebugLog.log(TAG + " -> setVolume : " + PrefsUtil.getBoolean("wallpaper_is_have_voice", false));
            if (PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                initAudioManager();
                musicActive = audioManager.isMusicActive();
                Logger.d("wpdebug", TAG + " -> mIsMusicActive...." + musicActive);
                Logger.d("wpdebug", TAG + " -> mIsWallPaperAutoChange...." + wallPaperAutoChange);
                if (!musicActive || wallPaperAutoChange) {
                    Logger.d("wpdebug", TAG + " -> start -> setVolume : 1.0");
                    player.setMute(false);
                } else {
                    Logger.d("wpdebug", TAG + " -> start -> setVolume : 0.0");
                    player.setMute(true);
                }
            } else {
                Logger.d("wpdebug", TAG + " -> start -> setVolume : 0.0");
                player.setMute(true);
            }
        }

        /**
         * Creates a new player on every call without checking for an existing one. It starts
         * muted, loops, autoplays once startPlay is called, reports progress every 50 ms and sends
         * its events to this engine.
         */
        private void initMediaPlayer() {
            try {
                Logger.d("wpdebug", TAG + " -> initMediaPlayer");
                videoSurface = new VideoSurface(getSurfaceHolder());
                player = new TXVodPlayer(getApplicationContext());
                TXVodPlayConfig config = new TXVodPlayConfig();
                config.setProgressInterval(50);
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                player.setLoop(true);
                player.setMute(true);
                player.setVodListener(this);
                player.setConfig(config);
                player.setAutoPlay(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
            if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                playerState = 1;
                if (!isNormalState() && player != null) {
                    player.setMute(true);
                    player.pause();
                }
                // Queued through ThreadUtils rather than run inside the player callback;
                // updateRenderMode needs the video size that the player knows once prepared.
                ThreadUtils.postDelayed(() -> updateRenderMode(), 0);
            } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                if (isNormalState()) {
                    if (PrefsUtil.getBoolean("wallpaper_is_set_auto", false) && DateUtil.isChangeDue(settingTime)) {
                        settingTime = System.currentTimeMillis();
                        Logger.d("wpdebug", TAG + " -> SettingTime2 : " + settingTime);
                        // Updates the shared videoPath field, which the next line passes on to
                        // prepareMediaPlayer.
                        getNextVideoPath();//获得下一个视频
                        wallPaperAutoChange = true;//标志壁纸自动切换
                        prepareMediaPlayer(videoSurface, videoPath);
                    } else if (PrefsUtil.getBoolean("wallpaper_is_set_time_wallpaper", false)) {
                        if (timeSlot != DateUtil.getTimeIndex(System.currentTimeMillis())) {
                            timeSlot = DateUtil.getTimeIndex(System.currentTimeMillis());
                            // The return value is ignored; the lookup stores its result in
                            // videoPath, which the next lines use.
                            getTimeWpVideoPath(timeSlot);
                            wallPaperAutoChange = true;
                            prepareMediaPlayer(videoSurface, videoPath);
                        }
                    }
                }
            }
        }

        /**
         * Picks the fill mode from the video's height-to-width ratio. A 1080x1920 portrait video
         * gives 1.78, which is 1.6 or more, so it fills the screen; a 1920x1080 landscape video
         * gives 0.56 and is shown with RENDER_MODE_ADJUST_RESOLUTION. A zero width or height
         * leaves the mode alone.
         */
        private void updateRenderMode() {
            try {
                if (player != null) {
                    int width, height;
                    width = player.getWidth();
                    height = player.getHeight();
                    if (width > 0 && height > 0) {
                        double ratio = (double) height / width;
                        Logger.d(TAG, " -> low -> ratio : " + ratio);
                        if (ratio < 1.6) {
                            player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                        } else {
                            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }

        /**
         * Runs 800 ms after startPlayback when voice is on. On devices that DeviceUtils2 flags,
         * ClickThrottle.canProceed(400) must also allow it. The player is unmuted only when no
         * other music is active, then resumed.
         */
        private void resumePlayer() {
            if (player != null && (!DeviceUtils2.needsResumeThrottle() || ClickThrottle.canProceed(400))) {
                initAudioManager();
                musicActive = audioManager.isMusicActive();
                Logger.d("wpdebug", "mIsMusicActive...." + musicActive);
                DebugLog.log(TAG + " -> mIsMusicActive : " + musicActive);
                if (!musicActive) {
                    Logger.d("wpdebug", TAG + " -> start1 -> setVolume : 1.0");
                    DebugLog.log(TAG + " -> start1 -> setVolume : 1.0");
                    player.setMute(false);
                } else {
                    Logger.d("wpdebug", TAG + " -> start2 -> setVolume : 0.0");
                    DebugLog.log(TAG + " -> start2 -> setVolume : 0.0");
                    player.setMute(true);
                }
                player.resume();
                ThreadUtils.cancelCallbacks();
            }
        }

        /**
         * Pauses only a prepared player that is actually playing, and mutes it first.
         */
        private void pausePlayer() {
            try {
                Logger.d("wpdebug", TAG + " -> pause");
                DebugLog.log(TAG + " -> pause");
                if (!(player == null || playerState != 1 || !player.isPlaying())) {
                    Logger.d("wpdebug", TAG + " -> pause12345");
                    DebugLog.log(TAG + " -> pause1");
                    player.setMute(true);
                    player.pause();
                }
                ThreadUtils.cancelCallbacks();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * The single gate for playback: visible and not in a call. The flags come from
         * onVisibilityChanged and from the call-state broadcasts.
         */
        public boolean isNormalState() {
            Logger.d("wpdebug", TAG + " -> isNormalState -> IsVisible : " + visible + " -> IsCalling : " + calling);
            DebugLog.log(TAG + " -> isNormalState -> IsVisible : " + visible + " -> IsCalling : " + calling);
            return visible && !calling;
        }

        /**
         * Needs a prepared player in the normal state. A paused player with voice on is resumed
         * after 800 ms through resumePlayer, which checks for other music; with voice off it
         * resumes muted at once. A player that is already playing only has its mute state
         * adjusted.
         */
        private void startPlayback() {
            try {
                Logger.d("wpdebug", TAG + " -> start : " + (playerState == 1) + " , " + player.isPlaying() + " , " + isNormalState());
                DebugLog.log(TAG + " -> start : " + (playerState == 1) + " , " + player.isPlaying() + " , " + isNormalState());
                if (!(player == null || playerState != 1 || !isNormalState())) {
                    if (!player.isPlaying()) {
                        if (PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                            ThreadUtils.postDelayed(() -> resumePlayer(), 800);
                        } else {
                            Logger.d("wpdebug", TAG + " -> start3 -> setVolume : 0.0");
                            DebugLog.log(TAG + " -> start3 -> setVolume : 0.0");
                            player.setMute(true);
                            player.resume();
                        }
                    } else {
                        if (PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                            Logger.d("wpdebug", TAG + " -> start4 -> setVolume : 1.0");
                            DebugLog.log(TAG + " -> start4 -> setVolume : 1.0");
                            player.setMute(false);
                        } else {
                            Logger.d("wpdebug", TAG + " -> start5 -> setVolume : 0.0");
                            DebugLog.log(TAG + " -> start5 -> setVolume : 0.0");
                            player.setMute(true);
                        }
                    }
                }
            } catch (Throwable e) {
                DebugLog.log(TAG + " -> start : " + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * stopPlay(true) ends playback. The reference is set to null and the state to -1 so that
         * later calls build a fresh player instead of reusing this one.
         */
        private void destroyPlayer() {
            try {
                Logger.d(TAG, "destory");
                if (player != null) {
                    player.stopPlay(true);
                    player = null;
                    playerState = -1;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Handles the app's own broadcast by its integer "action" extra and phone broadcasts by
         * the current call state. Phone broadcasts carry no action extra, so they read -1 and
         * reach the call-state branch.
         */
        class LowerEngineReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    int action = -1;
                    String filePath = "";
                    if (intent != null) {
                        action = intent.getIntExtra("action", -1);
                        filePath = intent.getStringExtra("current_wallpaper_path");
                    }
                    int callState = getCallState(context);
                    Logger.d(TAG, " -> LowerEngine -> onReceive -> action: " + action + ", filePath: " + filePath +
                            ", callState: " + callState);
                    DebugLog.log(TAG + " -> LowerEngine -> onReceive -> action: " + action + ", filePath: " + filePath +
                            ", callState: " + callState);
                    // Action 259 means a wallpaper was set: timers restart and the given path is
                    // played. A null or empty path makes prepareMediaPlayer fall back to
                    // resolveVideoPath.
                    if (action == 259) {
                        calling = false;
                        settingTime = System.currentTimeMillis();
                        timeSlot = DateUtil.getTimeIndex(System.currentTimeMillis());
                        prepareMediaPlayer(videoSurface, filePath);
                    } else if (action == 288) {//通话广播
                        calling = false;
                    } else if (action == 297) {//自动切换壁纸广播
                        if (PrefsUtil.getBoolean("wallpaper_is_set_auto")) {
                            calling = false;
                            playCount = -1;
                            getNextVideoPath();
                            prepareMediaPlayer(videoSurface, videoPath);
                        } else
                            prepareMediaPlayer(videoSurface, VideoUtils.getWallpaperPath(GlobalApp.getContext()));
                    } else {
                        // An idle call state clears the calling flag; a visible engine then
                        // resumes its player or builds one. A state of -1, returned when the
                        // permission is missing, matches neither branch and changes nothing.
                        if (callState == TelephonyManager.CALL_STATE_IDLE) {
                            calling = false;
                            if (visible) {
                                if (player != null) {
                                    startPlayback();
                                } else {
                                    initMediaPlayer();
                                    prepareMediaPlayer(videoSurface);
                                }
                            }
                        } else {
                            if (callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING) {
                                calling = true;
                                pausePlayer();
                            }
                        }
                    }
                } catch (Exception e) {
                    DebugLog.log(TAG + " -> onReceive : ex : " + e.getMessage());
                    e.printStackTrace();
                }
            }

            /**
             * Returns -1 when the state cannot be read. From API 31 (S) it reads the state only if
             * READ_PHONE_STATE is granted; below that it reads it whenever a TelephonyManager is
             * available.
             */
            private int getCallState(Context context) {
                int callState = -1;
                try {
                    TelephonyManager telephonyManager1 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            callState = telephonyManager1.getCallState();
                        }
                    } else if (telephonyManager1 != null) {
                        callState = telephonyManager1.getCallState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return callState;
            }
        }

    }

    /**
     * Plays the video through an OpenGL renderer on a GLSurfaceView that draws onto the wallpaper
     * surface. It also requests and releases audio focus and stores a lost-focus flag in
     * preferences, so a later resume can wait before unmuting.
     */
    private class GLWallpaperEngine extends WallpaperService.Engine implements ITXVodPlayListener {
        private GLWallpaperSurfaceView surfaceView = null;
        private volatile TXVodPlayer player = null;
        private boolean visible;
        private boolean calling;
        /**
         * GLES3Renderer or GLES2Renderer, chosen in createGLSurfaceView; it stays null if GL setup
         * fails.
         */
        private VideoRenderer renderer = null;
        /**
         * Always 0 after loadVideoMetadata, because width and height are already swapped there for
         * rotated videos.
         */
        private int videoRotation = 0;
        private int videoWidth = 0;
        private int videoHeight = 0;
        private int playerState = -1;
        private int replayCount;
        private BroadcastReceiver receiver = new GLEngineReceiver();
        /**
         * The service passed in at construction, used for the GL view, the renderers and the
         * metadata reader.
         */
        private final Context context;
        /**
         * A single listener instance, so requesting and abandoning focus on API 26 and below refer
         * to the same object.
         */
        private AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> handleFocusChange(focusChange);

        GLWallpaperEngine(@NonNull Context context) {
            super();
            this.context = context;
            try {
                // Offset notifications are enabled; onOffsetsChanged below only forwards to the
                // superclass.
                setOffsetNotificationsEnabled(true);
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
                filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
                filter.addAction("com.de.bzshow.videowallpaper");
                // Registers for the same actions as LowerEngine; RECEIVER_NOT_EXPORTED still lets
                // system phone broadcasts arrive.
                VideoWallPaperService.this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            Logger.d(TAG, "onSurfaceCreated");
            super.onSurfaceCreated(holder);
            DebugLog.log(TAG + " onSurfaceCreated");
            // A new surface gets a new GL view, a new renderer and a started player.
            initViewAndPlayer(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger.d(TAG, "onSurfaceChanged");
            super.onSurfaceChanged(holder, format, width, height);
            // Keeps the renderer's viewport in step with the wallpaper surface.
            renderer.setSurfaceSize(width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            Logger.d(TAG, "onSurfaceDestroyed");
            super.onSurfaceDestroyed(holder);
            DebugLog.log(TAG + " onSurfaceDestroyed");
            // Besides stopping the player, this also releases the GL view and gives up audio
            // focus.
            destroyPlayer();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public synchronized void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            try {
                // A preview counts as visible, so a wallpaper preview keeps playing even when it
                // is reported hidden.
                this.visible = visible || isPreview();
                Logger.d("wpdebug", TAG + " GLWallpaperEngine -> onVisibilityChanged -> " + " isNormalState : " + isNormalState() + ", isPreview: " + isPreview());
                DebugLog.log(TAG + " GLWallpaperEngine -> onVisibilityChanged -> " + " isNormalState : " + isNormalState() + ", isPreview: " + isPreview());
                // A null renderer means GL setup never succeeded, so the player is torn down
                // instead of resumed.
                if (renderer != null) {
                    if (isNormalState()) {
                        // The GL render thread resumes before the player starts and is paused
                        // after the player pauses, so frames are drawn only while the video is
                        // running.
                        surfaceView.onResume();
                        startPlayer();
                    } else {
                        pausePlayer();
                        surfaceView.onPause();
                    }
                } else {
                    destroyPlayer();
                }
            } catch (Throwable e) {
                DebugLog.log(TAG + " -> onVisibilityChanged : ex : " + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onDestroy() {
            try {
                Logger.d("wpdebug", TAG + " -> onDestroy");
                if (receiver != null) {
                    VideoWallPaperService.this.unregisterReceiver(receiver);
                }
                super.onDestroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * changeWallPaper is true when a broadcast triggers the call and forces a muted start.
         * Metadata is read first so the renderer gets the video's display size before playback.
         * When the player is null nothing plays; on any failure retryReplay runs after 200 ms.
         */
        public void prepareMediaPlayer(String videoPath, boolean changeWallPaper) {
            try {
                DebugLog.log(TAG + " -> prepareMediaPlayer");
                Logger.d("wpdebug", TAG + " -> prepareMediaPlayer");
                if (StringUtils.isEmpty(videoPath)) {
                    videoPath = resolveVideoPath();
                }
                if (StringUtils.isEmpty(videoPath) || !FileUtils2.isFileExists(videoPath)) {
                    destroyPlayer();
                    DebugLog.log(TAG + " -> clearWallpaper");
                    Logger.d("wpdebug", TAG + " -> clearWallpaper");
                    clearWallpaper3(getApplicationContext());
                    return;
                }
                // Fills videoWidth and videoHeight, which setVideoInfo hands to the renderer a few
                // lines below.
                loadVideoMetadata(videoPath);
                boolean playWithHardware = VideoUtils.supportsHardwareDecode(videoPath);
                if (player != null) {
                    player.enableHardwareDecode(playWithHardware);
                    renderer.setVideoInfo(videoWidth, videoHeight, videoRotation);
                    // The renderer receives the player that supplies its frames before startPlay
                    // begins.
                    renderer.setPlayer(player);
                    setVolume(changeWallPaper);
                    player.startPlay(videoPath);
                    playerState = 0;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                DebugLog.log(TAG + " -> prepareMediaPlayer : ex : " + e.getMessage());
                ThreadUtils.postDelayed(() -> retryReplay(changeWallPaper), 200);
            }
        }

        private void retryReplay(boolean changeWallPaper) {
            replay(changeWallPaper);
        }

        /**
         * Mutes when the voice preference is off or changeWallPaper is true. Otherwise it mutes
         * only when other music is active and the video did not come from an auto change; for
         * example, voice on, no other music and changeWallPaper false unmutes.
         */
        private void setVolume(boolean changeWallPaper) {
            Logger.d("wpdebug", TAG + " -> setVolume : " + PrefsUtil.getBoolean("wallpaper_is_have_voice", false));
            DebugLog.log(TAG + " -> setVolume : " + PrefsUtil.getBoolean("wallpaper_is_have_voice", false));
            if (PrefsUtil.getBoolean("wallpaper_is_have_voice", false) && !changeWallPaper) {
                initAudioManager();
                musicActive = audioManager.isMusicActive();
                Logger.d("wpdebug", TAG + " -> mIsMusicActive...." + musicActive);
                Logger.d("wpdebug", TAG + " -> mIsWallPaperAutoChange...." + wallPaperAutoChange);
                if (musicActive && !wallPaperAutoChange) {
                    Logger.d("wpdebug", TAG + " -> start -> setVolume : 0.0");
                    player.setMute(true);
                } else {
                    Logger.d("wpdebug", TAG + " -> start -> setVolume : 1.0");
                    player.setMute(false);
                }
            } else {
                Logger.d("wpdebug", TAG + " -> start -> setVolume : 0.0");
                player.setMute(true);
            }
        }

        /**
         * The order matters: the GL view and renderer must exist before the surface size and the
         * player are handed to the renderer. The size is read from the holder's frame because the
         * newly created renderer has none yet.
         */
        private void initViewAndPlayer(SurfaceHolder holder) {
            Logger.d("wpdebug", TAG + " -> initViewAndPlayer");
            createGLSurfaceView();
            int surfaceWidth = holder.getSurfaceFrame().width();
            int surfaceHeight = holder.getSurfaceFrame().height();
            renderer.setSurfaceSize(surfaceWidth, surfaceHeight);
            initMediaPlayer();
            prepareMediaPlayer(null, false);
            settingTime = System.currentTimeMillis();
            timeSlot = DateUtil.getTimeIndex(System.currentTimeMillis());
            Logger.d("wpdebug", TAG + " -> SettingTime1 : " + settingTime);
        }

        /**
         * Any previous GL view is released first. reqGlEsVersion keeps the major version in its
         * upper 16 bits, so 0x30000 means OpenGL ES 3.0 and 0x20000 means 2.0. Below 2.0 a toast
         * is shown and the thrown exception is caught here, leaving the renderer as it was.
         */
        private void createGLSurfaceView() {
            try {
                DebugLog.log(TAG + " -> createGLSurfaceView");
                int reqGlEsVersion;
                if (surfaceView != null) {
                    surfaceView.release();
                    surfaceView = null;
                }
                surfaceView = new GLWallpaperSurfaceView(context);
                final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                if (am == null) {
                    DebugLog.log(TAG + " -> Cannot get ActivityManager");
                    throw new RuntimeException("Cannot get ActivityManager");
                }
                final ConfigurationInfo info = am.getDeviceConfigurationInfo();
                reqGlEsVersion = info.reqGlEsVersion;
                if (reqGlEsVersion >= 0x30000) {
                    Logger.d(TAG, "Support GLESv3");
                    DebugLog.log(TAG + " -> Support GLESv3");
                    surfaceView.setEGLContextClientVersion(3);
                    renderer = new GLES3Renderer(context);
                } else if (reqGlEsVersion >= 0x20000) {
                    Logger.d(TAG, "Fallback to GLESv2");
                    DebugLog.log(TAG + " -> Fallback to GLESv2");
                    surfaceView.setEGLContextClientVersion(2);
                    renderer = new GLES2Renderer(context);
                } else {
                    Toast.makeText(context, "手机暂不支持", Toast.LENGTH_LONG).show();
                    DebugLog.log(TAG + " -> Needs GLESv2 or higher");
                    throw new RuntimeException("Needs GLESv2 or higher");
                }
                // Asks GLSurfaceView to keep the EGL context while paused, so pausing on
                // visibility changes need not rebuild GL state.
                surfaceView.setPreserveEGLContextOnPause(true);
                surfaceView.setRenderer(renderer);
                // Continuous rendering redraws every frame without requestRender calls, which
                // video playback needs.
                surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            } catch (Exception e) {
                DebugLog.log(TAG + " -> createGLSurfaceView : e : " + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * Reads rotation, width and height. For 90 or 270 degrees the two are swapped into display
         * orientation; a 1920x1080 file tagged 90 becomes 1080 wide and 1920 high. The retriever
         * is released even when reading fails, and a parse failure keeps the previous sizes.
         */
        private void loadVideoMetadata(String videoPath) {
            Logger.d("wpdebug", TAG + " -> getVideoMetadata : " + videoPath);
            DebugLog.log(TAG + " -> getVideoMetadata");
            try {
                MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                String rotate;
                String widthStr;
                String heightStr;
                try {
                    metadataRetriever.setDataSource(context, Uri.parse(videoPath));
                    rotate = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    widthStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    heightStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                } finally {
                    metadataRetriever.release();
                }
                if ("90".equals(rotate)) {
                    videoWidth = Integer.parseInt(heightStr);
                    videoHeight = Integer.parseInt(widthStr);
                } else if ("270".equals(rotate)) {
                    videoWidth = Integer.parseInt(heightStr);
                    videoHeight = Integer.parseInt(widthStr);
                } else {
                    videoWidth = Integer.parseInt(widthStr);
                    videoHeight = Integer.parseInt(heightStr);
                }
                videoRotation = 0;
                Logger.d("wpdebug", " videoWidth : " + videoWidth);
                Logger.d("wpdebug", " videoHeight : " + videoHeight);
                DebugLog.log(TAG + " -> videoWidth : " + videoWidth);
                DebugLog.log(TAG + " -> videoHeight : " + videoHeight);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("wpdebug", " -> getVideoMetadata : e : " + e.getMessage());
                DebugLog.log(TAG + " -> getVideoMetadata : e : " + e.getMessage());
            }
        }

        /**
         * Creates the player only when none exists, so repeated calls reuse it. Its settings match
         * LowerEngine's: looping, muted, autoplay and 50 ms progress reports.
         */
        private void initMediaPlayer() {
            try {
                DebugLog.log(TAG + " -> initMediaPlayer");
                Logger.d("wpdebug", TAG + " -> initMediaPlayer");
                if (player == null) {
                    player = new TXVodPlayer(getApplicationContext());
                    TXVodPlayConfig config = new TXVodPlayConfig();
                    config.setProgressInterval(50);
                    player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                    player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    player.setLoop(true);
                    player.setMute(true);
                    player.setVodListener(this);
                    player.setConfig(config);
                    player.setAutoPlay(true);
                }
            } catch (Throwable e) {
                DebugLog.log(TAG + " -> initMediaPlayer : ex : " + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundles) {
            if(event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                Logger.d("wpdebug", TAG + " -> PLAYER_STATE_START_PLAYING : " + isNormalState());
                playerState = 1;
                if (!isNormalState() && player != null) {
                    Logger.d("wpdebug", TAG + " -> pause2");
                    DebugLog.log(TAG + " -> pause2");
                    player.setMute(true);
                    player.pause();
                }
            } else if(event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                Logger.d("wpdebug", TAG + " -> PLAY_EVT_PLAY_LOADING");
                if (isPreview() && DeviceUtils2.isPreviewPauseModel() && DeviceUtils2.isPreviewPauseOsVersion()) {
                    player.setMute(true);
                    player.pause();
                } else {
                    if (isNormalState()) {
                        // settingTime still 0 means no start time was recorded, so the auto-change
                        // check is skipped.
                        if (PrefsUtil.getBoolean("wallpaper_is_set_auto", false) && (settingTime != 0L) && DateUtil.isChangeDue(settingTime)) {
                            Logger.d("wpdebug", TAG + " -> changeWallpaper");
                            settingTime = System.currentTimeMillis();
                            Logger.d("wpdebug", TAG + " -> SettingTime2 : " + settingTime);
                            getNextVideoPath();//获得下一个视频
                            wallPaperAutoChange = true;//标志壁纸自动切换
                            if (player != null && videoPath != null) {
                                if (FileUtils2.isFileExists(videoPath)) {
                                    player.startPlay(videoPath);
                                }
                            }
                        } else {
                            if (PrefsUtil.getBoolean("wallpaper_is_set_time_wallpaper", false)) {
                                if (timeSlot != DateUtil.getTimeIndex(System.currentTimeMillis())) {
                                    Logger.d("wpdebug", TAG + " -> changeWallpaper");
                                    timeSlot = DateUtil.getTimeIndex(System.currentTimeMillis());
                                    // Stores the slot's path in videoPath; it is started only if
                                    // the file exists.
                                    getTimeWpVideoPath(DateUtil.getTimeIndex(System.currentTimeMillis()));
                                    wallPaperAutoChange = true;
                                    if (player != null && videoPath != null) {
                                        if (FileUtils2.isFileExists(videoPath)) {
                                            player.startPlay(videoPath);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }

        /**
         * Needs a prepared player in the normal state. A paused player with voice on waits 1200
         * ms, or 1400 ms on flagged devices, when focus was lost earlier; otherwise it requests
         * focus and unmutes. An already playing player gets its mute adjusted and resume is called
         * anyway.
         */
        private void startPlayer() {
            try {
                Logger.d("wpdebug", TAG + " -> start : " + (playerState == 1) + " , " + isNormalState());
                DebugLog.log(TAG + " -> start : " + (playerState == 1) + " , " + isNormalState());
                if (!(player == null || playerState != 1 || !isNormalState())) {
                    if (!player.isPlaying()) {
                        if (PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                            if (PrefsUtil.getBoolean("wallpaper_is_loss_audio_focus", false)) {
                                ThreadUtils.postDelayed(() -> {
                                    resumeWithAudioFocus();
                                }, DeviceUtils2.needsLongerResumeDelay() ? 1400 : 1200);
                            } else {
                                initAudioManager();
                                requestAudioFocus2();
                                Logger.d("wpdebug", TAG + " -> start3 -> setVolume : 1.0");
                                DebugLog.log(TAG + " -> start3 -> setVolume : 1.0");
                                player.setMute(false);
                                player.resume();
                            }
                        } else {
                            Logger.d("wpdebug", TAG + " -> start4 -> setVolume : 0.0");
                            DebugLog.log(TAG + " -> start4 -> setVolume : 0.0");
                            player.setMute(true);
                            player.resume();
                        }
                    } else {
                        if (PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                            Logger.d("wpdebug", TAG + " -> start5 -> setVolume : 1.0");
                            DebugLog.log(TAG + " -> start5 -> setVolume : 1.0");
                            player.setMute(false);
                        } else {
                            Logger.d("wpdebug", TAG + " -> start6 -> setVolume : 0.0");
                            DebugLog.log(TAG + " -> start6 -> setVolume : 0.0");
                            player.setMute(true);
                        }
                        player.resume();
                    }
                }
            } catch (Throwable e) {
                DebugLog.log(TAG + " -> start : " + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * Delayed path after an earlier focus loss. On flagged devices ClickThrottle must allow
         * it. Focus is requested and sound enabled only when no other music is active; the player
         * resumes either way.
         */
        private void resumeWithAudioFocus() {
            if (player != null && (!DeviceUtils2.needsResumeThrottle() || ClickThrottle.canProceed(400))) {
                initAudioManager();
                musicActive = audioManager.isMusicActive();
                Logger.d("wpdebug", "IsMusicActive...." + musicActive);
                DebugLog.log(TAG + " -> IsMusicActive : " + musicActive);
                if (!musicActive) {
                    Logger.d("wpdebug", TAG + " -> start1 -> setVolume : 1.0");
                    DebugLog.log(TAG + " -> start1 -> setVolume : 1.0");
                    player.setMute(false);
                    requestAudioFocus2();
                } else {
                    Logger.d("wpdebug", TAG + " -> start2 -> setVolume : 0.0");
                    DebugLog.log(TAG + " -> start2 -> setVolume : 0.0");
                    if(player != null) {
                        player.setMute(true);
                    }
                }
                player.resume();
                ThreadUtils.cancelCallbacks();
            }
        }

        /**
         * API 26 (O) and below release focus through the listener form; newer levels release the
         * stored AudioFocusRequest, and do nothing if none was built.
         */
        private void abandonAudioFocus2() {
            Logger.d("wpdebug", " -> abandonAudioFocus");
            try {
                initAudioManager();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    if (focusListener != null) {
                        audioManager.abandonAudioFocus(focusListener);
                    }
                } else {
                    if (audioFocusRequest != null) {
                        audioManager.abandonAudioFocusRequest(audioFocusRequest);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Same rule as in LowerEngine: only a prepared, playing player is muted and paused.
         */
        private void pausePlayer() {
            try {
                Logger.d("wpdebug", TAG + " -> pause");
                DebugLog.log(TAG + " -> pause");
                if (!(player == null || playerState != 1 || !player.isPlaying())) {
                    Logger.d("wpdebug", TAG + " -> pause12345");
                    DebugLog.log(TAG + " -> pause1");
                    player.setMute(true);
                    player.pause();
                }
                ThreadUtils.cancelCallbacks();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Rebuilds the GL view, the renderer and the player and prepares again, at most three
         * times per engine because replayCount is never reset. The size comes from the engine's
         * current surface frame.
         */
        private void replay(boolean changeWallPaper) {
            DebugLog.log(TAG + " -> replay");
            if (replayCount < 3) {
                destroyPlayer();
                createGLSurfaceView();
                renderer.setSurfaceSize(getSurfaceHolder().getSurfaceFrame().width(), getSurfaceHolder().getSurfaceFrame().height());
                initMediaPlayer();
                prepareMediaPlayer(null, changeWallPaper);
                replayCount++;
            }
        }

        /**
         * Stops and drops the player, stops the GL view, abandons audio focus and clears the
         * lost-focus flag, so the next start does not use the delayed resume path.
         */
        private void destroyPlayer() {
            try {
                Logger.d("wpdebug", TAG + " -> destory");
                if (player != null) {
                    player.stopPlay(true);
                    player = null;
                    playerState = -1;
                }
                surfaceView.release();
                abandonAudioFocus2();
                PrefsUtil.putBoolean("wallpaper_is_loss_audio_focus", false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Uses the visible field, which onVisibilityChanged also sets to true for previews.
         */
        public boolean isNormalState() {
            Logger.d("wpdebug", TAG + " -> isNormalState -> this.isVisible() : " + isVisible() + " -> IsCalling : " + calling);
            DebugLog.log(TAG + " -> isNormalState -> IsVisible : " + visible + " -> IsCalling : " + calling);
            return visible && !calling;
        }

        @SuppressLint("ObsoleteSdkInt")
        public final void requestAudioFocus2() {
            Logger.d("wpdebug", TAG + " -> requestAudioFocus");
            DebugLog.log(TAG + " -> requestAudioFocus");
            try {
                PrefsUtil.putBoolean("wallpaper_is_loss_audio_focus", false);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                } else {
                    if (audioFocusRequest == null) {
                        AudioAttributes attr = (new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).setUsage(AudioAttributes.USAGE_MEDIA).build();
                        audioFocusRequest = (new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)).setAudioAttributes(attr).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(focusListener).build();
                    }
                    audioManager.requestAudioFocus(audioFocusRequest);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Any loss type sets the lost-focus preference and mutes, except that a pending
         * auto-change flag is consumed and keeps the sound on this one time. Any gain type clears
         * the preference and unmutes when voice is on. Other values change nothing.
         */
        private void handleFocusChange(int focusChange) {
            try {
                Logger.d("wpdebug", TAG + " -> focusChange : " + focusChange);
                DebugLog.log(TAG + " -> focusChange : " + focusChange);
                if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                    if (focusChange == AudioManager.AUDIOFOCUS_GAIN || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) {
                        PrefsUtil.putBoolean("wallpaper_is_loss_audio_focus", false);
                        if (player != null && PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                            Logger.d("wpdebug", TAG + " -> AudioFocusListener : volum 1");
                            player.setMute(false);
                        }
                    }
                } else {
                    PrefsUtil.putBoolean("wallpaper_is_loss_audio_focus", true);
                    if (player != null && PrefsUtil.getBoolean("wallpaper_is_have_voice", false)) {
                        if (wallPaperAutoChange) {
                            wallPaperAutoChange = false;
                        } else {
                            Logger.d("wpdebug", TAG + " -> AudioFocusListener : volum 0");
                            player.setMute(true);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


        /**
         * getHolder returns the engine's surface holder, so GLSurfaceView creates its EGL surface
         * on the wallpaper instead of its own view surface, which is never attached to a window.
         * release calls onDetachedFromWindow, which stops the GL thread.
         */
        private class GLWallpaperSurfaceView extends GLSurfaceView {
            public GLWallpaperSurfaceView(Context context) {
                super(context);
            }

            void release() {
                Logger.d("wpdebug", TAG + " -> GLWallpaperSurfaceView -> onDestroy");
                super.onDetachedFromWindow();
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }
        }


        /**
         * Same action handling as LowerEngineReceiver, except that new paths start muted through
         * changeWallPaper set to true, and an idle call state checks the engine's real
         * isVisible(), so a hidden preview is not counted as visible.
         */
        class GLEngineReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    int action = -1;
                    String filePath = "";
                    if (intent != null) {
                        action = intent.getIntExtra("action", -1);
                        filePath = intent.getStringExtra("current_wallpaper_path");
                    }
                    int callState = getCallState(context);
                    Logger.d("wpdebug", TAG + " -> GLWallpaperEngine -> onReceive -> action: " + action + ", filePath: " + filePath +
                            ", callState: " + callState);
                    DebugLog.log(TAG + " -> GLWallpaperEngine -> onReceive -> action: " + action + ", filePath: " + filePath +
                            ", callState: " + callState);
                    if (action == 259) {//设置壁纸的回调
                        calling = false;
                        settingTime = System.currentTimeMillis();
                        timeSlot = DateUtil.getTimeIndex(System.currentTimeMillis());
                        prepareMediaPlayer(filePath, true);
                    } else if (action == 288) {//通话广播
                        calling = false;
                    } else if (action == 297) {//自动切换壁纸广播
                        if (PrefsUtil.getBoolean("wallpaper_is_set_auto")) {
                            calling = false;
                            playCount = -1;
                            getNextVideoPath();
                            prepareMediaPlayer(videoPath, true);
                        } else
                            prepareMediaPlayer(VideoUtils.getWallpaperPath(GlobalApp.getContext()), true);
                    } else {
                        if (callState == TelephonyManager.CALL_STATE_IDLE) {
                            calling = false;
                            if (GLWallpaperEngine.this.isVisible()) {
                                if (player != null) {
                                    Logger.d("wpdebug", TAG + " -> 11111");
                                    startPlayer();
                                } else {
                                    // No player means a full rebuild of the GL view, the renderer
                                    // and the player on the current holder.
                                    initViewAndPlayer(getSurfaceHolder());
                                }
                            }
                        } else {
                            if (callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING) {
                                calling = true;
                                pausePlayer();
                            }
                        }
                    }
                } catch (Exception e) {
                    DebugLog.log(TAG + " -> onReceive : ex : " + e.getMessage());
                    e.printStackTrace();
                }
            }

            /**
             * Returns -1 unless the state can be read; from API 31 (S) READ_PHONE_STATE must be
             * granted.
             */
            private int getCallState(Context context) {
                int callState = -1;
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(GlobalApp.getContext(), permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            callState = telephonyManager.getCallState();
                        }
                    } else if (telephonyManager != null) {
                        callState = telephonyManager.getCallState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return callState;
            }
        }
    }

    /**
     * Parallax wallpaper engine built on GLEngine. It forwards offsets, touches and visibility to
     * a ParallaxRenderer and listens only for the app's action broadcast, where 259 loads a
     * wallpaper id from preferences.
     */
    public class PanoramaEngine extends GLEngine {

        ParallaxRenderer renderer;
        int wallpaperId = 0;
        private BroadcastReceiver receiver = new PanoramaReceiver();

        public PanoramaEngine() {
            super();
            try {
                setOffsetNotificationsEnabled(true);
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.de.bzshow.videowallpaper");
                VideoWallPaperService.this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHidden() {
            super.onHidden();
            Logger.d("wpdebug", TAG + " -> onHide");
            if (renderer != null) {
                renderer.onPause();
            }
        }

        @Override
        public void onDestroyed() {
            if (renderer != null) {
                renderer.release();
            }
            super.onDestroyed();
        }

        @Override
        public void onShown() {
            super.onShown();
            Logger.d("wpdebug", TAG + " -> onShow");
            if (renderer != null) {
                renderer.onResume();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The renderer is created only when OpenGL ES 2.0 (0x20000) is supported; otherwise it
            // stays null and every forwarding call below is skipped by its null check.
            final ActivityManager activityManager = (ActivityManager) VideoWallPaperService.this.getSystemService(ACTIVITY_SERVICE);
            final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
            final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
            if (supportsEs2) {
                renderer = new ParallaxRenderer(context, false);
                setEglContextVersion(2);
                setPreserveEglContextOnPause(true);
                setRenderer(renderer);
            }
        }

        @Override
        public void onDestroy() {
            try {
                Logger.d("wpdebug", TAG + " PanoramaEngine -> destroy");
                DebugLog.log(TAG + " PanoramaEngine -> destroy");
                if (receiver != null) {
                    try {
                        // Wrapped separately so that a failed unregister is logged and
                        // super.onDestroy still runs.
                        VideoWallPaperService.this.unregisterReceiver(receiver);
                    } catch (Throwable unregisterError) {
                        unregisterError.printStackTrace();
                    }
                }
                super.onDestroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            if (renderer != null)
                renderer.onTouchPressure(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if (renderer != null) {
                renderer.onTouchEvent(event);
            }
        }

        class PanoramaReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                int action = -1;
                if (intent != null) {
                    action = intent.getIntExtra("action", -1);
                }
                Logger.d(TAG, " -> PanoramaEngine -> onReceive -> action: " + action);
                DebugLog.log(TAG + " -> PanoramaEngine -> onReceive -> action: " + action);
                // Action 259 starts the renderer on the id saved under "sp_4d_wallpaper_id", or 0
                // when none is stored.
                if (action == 259) {
                    if (renderer != null) {
                        wallpaperId = PrefsUtil.getInt("sp_4d_wallpaper_id", 0);
                        renderer.start3(wallpaperId);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        Logger.d(TAG, "onCreate");
        // Runs before super.onCreate and again in onStartCommand, so the foreground notification
        // is posted whichever of the two runs.
        startForegroundNotification();
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        Logger.d(TAG, "onCreateEngine");
        if (PrefsUtil.getBoolean("sp_set_3d_wallpaper", false)) {
            return new PanoramaEngine();
        } else if (DeviceUtils2.useLowerEngine()) {
            return new LowerEngine();
        } else {
            return new GLWallpaperEngine(this);
        }
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, " -> service onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "onStartCommand");
        startForegroundNotification();
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    private void startForegroundNotification() {
        try {
            Logger.d(TAG, "startForeground");
            if (DeviceUtils2.shouldStartForeground()) {
                // Notification id 666; the notification is posted only on devices for which
                // DeviceUtils2 says so, and errors are logged instead of thrown.
                startForeground(666, NotificationHelper.createNotification(getApplicationContext()));
            }
        } catch (Throwable e) {
            Logger.e("wpdebug", MainService.class.getSimpleName(), e);
        }
    }

    /**
     * Advances playCount through the database list. Sequential mode steps by one and wraps: with 3
     * videos, index 2 becomes 0. Random mode adds a whole step from 1 to 20: with 5 videos, index
     * 1 and a random value of 0.5 give (1+10+1)%5 = 2, and it can land on the same index. An index
     * past the end after the list shrank resets to 0; an empty list leaves videoPath unchanged.
     */
    public String getNextVideoPath() {
        Logger.d("wpdebug", TAG + " -> getNextVideoPath");
        videoList = WallPaperDatabase.getInstance().videoDao().getAll();
        Logger.d("wpdebug", TAG + " -> videoList : " + videoList.size());
        Logger.d("wpdebug", TAG + " -> count before: " + playCount);
        if (videoList != null && videoList.size() > 0) {
            if (playCount < videoList.size()) {
                if (PrefsUtil.getInt("wallpaper_play_type", 0) == 0)
                    playCount = ++playCount % videoList.size();
                else
                    playCount = (int) (playCount + (Math.random() * 20) + 1) % videoList.size();
            } else {
                playCount = 0;
            }
            Logger.d("wpdebug", TAG + " -> count after: " + playCount);
            videoPath = videoList.get(playCount).getVideoUrl();
        }
        Logger.d("wpdebug", TAG + " -> getNextVideoPath -> mVideoPath: " + videoPath);
        DebugLog.log(TAG + " -> getNextVideoPath -> mVideoPath: " + videoPath);
        return videoPath;
    }

    /**
     * Tries three sources in order: the path from WallpaperHelper, the saved wallpaper path, then
     * the first database video; the first non-empty one wins.
     */
    public String resolveVideoPath() {
        String videoPath = WallpaperHelper.getVideoPath();
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = VideoUtils.getWallpaperPath(GlobalApp.getContext());
        }
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = getAutoVideoPath(0);
        }
        Logger.d("wpdebug", TAG + " -> getVideoPath -> videoPath: " + videoPath);
        DebugLog.log(TAG + " -> getVideoPath -> videoPath: " + videoPath);
        return videoPath;
    }

    /**
     * Reports whether this live wallpaper is running, as WallpaperHelper determines it.
     */
    public static boolean isLiveWallpaperActive(Context context) {
        return WallpaperHelper.isWallPaperRunning(context);
    }

}
