package com.android.theme.xiu.app.themewidget.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import util.Logger;

/**
 * Plays one short sound at a time (a widget's voice clip, a ringtone preview). Starting a new sound
 * stops the one before. The listener hears onCompletion when the sound ends or cannot be played,
 * but not when stopSound stops it.
 */
public class SoundPlayer {

    private static final String TAG = "SoundPlayer";

    public interface OnVoiceCompletionListener {
        void onCompletion();
    }

    private static volatile SoundPlayer instance;

    private MediaPlayer mediaPlayer;
    private boolean playing;

    protected SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    public void playSoundFromUrl(String url, OnVoiceCompletionListener listener, boolean looping) {
        play(url, listener, looping);
    }

    public void playSoundFromFile(String path, OnVoiceCompletionListener listener) {
        play(path, listener, false);
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized void stopSound() {
        playing = false;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private synchronized void play(String source, final OnVoiceCompletionListener listener, boolean looping) {
        stopSound();
        if (TextUtils.isEmpty(source)) {
            if (listener != null) {
                listener.onCompletion();
            }
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playing = true;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            player.setLooping(looping);
            player.setDataSource(source);
            player.setOnPreparedListener(mp -> {
                synchronized (SoundPlayer.this) {
                    if (mediaPlayer == mp) {
                        mp.start();
                    }
                }
            });
            player.setOnCompletionListener(mp -> finish(mp, listener));
            player.setOnErrorListener((mp, what, extra) -> {
                Logger.debug("dev", TAG + " -> play error: " + what + ", " + extra);
                finish(mp, listener);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Logger.debug("dev", TAG + " -> play failed: " + e.getMessage());
            finish(player, listener);
        }
    }

    private void finish(MediaPlayer mp, OnVoiceCompletionListener listener) {
        synchronized (this) {
            if (mediaPlayer != mp) {
                // stopped or replaced meanwhile
                return;
            }
            stopSound();
        }
        if (listener != null) {
            listener.onCompletion();
        }
    }
}
