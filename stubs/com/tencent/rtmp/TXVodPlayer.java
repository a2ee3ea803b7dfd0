// Stand-in for Tencent LiteAV player (com.tencent.rtmp.TXVodPlayer), not served by any registry.
// Plays through android.media.MediaPlayer and reports the LiteAV play events the app listens for:
// PLAY_EVT_VOD_PLAY_PREPARED, PLAY_EVT_PLAY_BEGIN, PLAY_EVT_RCV_FIRST_I_FRAME, PLAY_EVT_PLAY_PROGRESS,
// PLAY_EVT_PLAY_LOADING / PLAY_EVT_VOD_LOADING_END, PLAY_EVT_PLAY_END, and an error code on failure.
package com.tencent.rtmp;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private Surface surface;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private boolean autoPlay = true;
    private boolean loop;
    private boolean mute;
    private float volume = 1f;
    private boolean prepared;
    private boolean began;
    private boolean requestAudioFocus = true;
    private int renderMode = TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN;
    private int renderRotation;
    private int bufferPercent;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !prepared) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                int positionMs = mediaPlayer.getCurrentPosition();
                int durationMs = mediaPlayer.getDuration();
                Bundle bundle = new Bundle();
                bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, positionMs / 1000);
                bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, durationMs / 1000);
                bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
                bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
                notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
            }
            handler.postDelayed(this, Math.max(50, config.progressInterval));
        }
    };

    public TXVodPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public void setPlayerView(TXCloudVideoView view) {
        if (playerView == view) {
            return;
        }
        if (playerView != null) {
            playerView.setSurfaceListener(null);
        }
        playerView = view;
        if (view != null) {
            view.setRenderMode(renderMode);
            view.setRenderRotation(renderRotation);
            view.setSurfaceListener(this::applySurface);
        }
    }

    public void setSurface(Surface surface) {
        applySurface(surface);
    }

    private void applySurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(surface);
            } catch (IllegalStateException ignored) {
                // the player is being released
            }
        }
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
        if (playerView != null) {
            playerView.setRenderMode(mode);
        }
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
        if (playerView != null) {
            playerView.setRenderRotation(rotation);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    /** 0..100. */
    public void setAudioPlayoutVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume)) / 100f;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float v = mute ? 0f : volume;
            mediaPlayer.setVolume(v, v);
        }
    }

    public void setRequestAudioFocus(boolean request) {
        requestAudioFocus = request;
    }

    /** The platform player picks its decoder itself; always accepted. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    /** Starts loading url (a local path, file:// or http(s) address); 0 when started, -1 on a bad url. */
    public int startPlay(String url) {
        stopPlay(false);
        if (url == null || url.isEmpty()) {
            return -1;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        began = false;
        bufferPercent = 0;
        try {
            if (url.startsWith("/")) {
                player.setDataSource(url);
            } else {
                player.setDataSource(context, Uri.parse(url));
            }
        } catch (Exception e) {
            releasePlayer();
            notifyError(e.toString());
            return -1;
        }
        player.setLooping(loop);
        if (surface != null) {
            player.setSurface(surface);
        }
        applyVolume();
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            notifyEvent(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (autoPlay) {
                begin();
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mp == mediaPlayer && playerView != null) {
                playerView.setVideoSize(width, height);
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp != mediaPlayer) {
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                notifyEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                notifyEvent(TXLiveConstants.PLAY_EVT_VOD_LOADING_END, new Bundle());
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            handler.removeCallbacks(progressTask);
            notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                handler.removeCallbacks(progressTask);
                notifyError("MediaPlayer error " + what + "/" + extra);
            }
            return true;
        });
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            releasePlayer();
            notifyError(e.toString());
            return -1;
        }
        return 0;
    }

    private void begin() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        if (requestAudioFocus && !mute) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        mediaPlayer.start();
        if (!began) {
            began = true;
            notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    /** Stops and releases the current media; returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progressTask);
        releasePlayer();
        return 0;
    }

    private void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        began = false;
        if (player != null) {
            try {
                player.reset();
            } catch (IllegalStateException ignored) {
                // already released
            }
            player.release();
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progressTask);
    }

    public void resume() {
        if (mediaPlayer == null) {
            return;
        }
        if (!prepared) {
            autoPlay = true;
            return;
        }
        if (!mediaPlayer.isPlaying()) {
            begin();
        }
    }

    /** Seconds. */
    public void seek(int seconds) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(seconds * 1000);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Seconds. */
    public float getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() / 1000f : 0f;
    }

    /** Seconds. */
    public float getCurrentPlaybackTime() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() / 1000f : 0f;
    }

    /** Seconds buffered so far. */
    public float getPlayableDuration() {
        if (mediaPlayer == null || !prepared) {
            return 0f;
        }
        float duration = mediaPlayer.getDuration() / 1000f;
        return bufferPercent > 0 ? duration * bufferPercent / 100f : getCurrentPlaybackTime();
    }

    public int getWidth() {
        return mediaPlayer != null && prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getHeight() {
        return mediaPlayer != null && prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    private void notifyError(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(TXLiveConstants.EVT_DESCRIPTION, message);
        notifyEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, bundle);
    }

    private void notifyEvent(int event, Bundle bundle) {
        if (listener != null) {
            listener.onPlayEvent(this, event, bundle);
        }
    }
}
