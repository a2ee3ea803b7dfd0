package com.galmevio.client.service;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.message.EventMessage;
import event.PlayerEvent;

/**
 * The shared audio player behind the sound and ring previews. It plays one URL at a time with
 * MediaPlayer and reports its state to the registered listeners with the playback-state codes
 * below (idle, buffering, ready, ended).
 */
public class PlayerService {

    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    public static final String ACTION_PLAY = "player_play";
    public static final String ACTION_STOP = "player_stop";

    public interface PlayerStateListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    private final List<PlayerStateListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private int playState = STATE_IDLE;
    private String url;

    public void register() {
        EventBus.getDefault().register(this);
    }

    /** A listener added twice is kept once. */
    public void addListener(PlayerStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerStateListener listener) {
        listeners.remove(listener);
    }

    public int getPlayState() {
        return playState;
    }

    public String getUrl() {
        return url;
    }

    /** A PlayerEvent posted on the bus in a message addressed to this class's simple name. */
    @Subscriber
    public void onEvent(EventMessage message) {
        if (getClass().getSimpleName().equals(message.getMessage()) && message.getData() instanceof PlayerEvent) {
            PlayerEvent event = (PlayerEvent) message.getData();
            handle(event.getAction(), event.getUrl());
        }
    }

    /** "player_play" plays url (replacing what plays now); any other action stops. */
    public void handle(String action, String url) {
        if (ACTION_PLAY.equals(action)) {
            play(url);
        } else {
            stop();
        }
    }

    public void play(String url) {
        releasePlayer();
        this.url = url;
        if (url == null || url.isEmpty()) {
            setState(false, STATE_IDLE);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            player.setOnPreparedListener(mp -> {
                if (mp != mediaPlayer) {
                    return;
                }
                mp.start();
                setState(true, STATE_READY);
            });
            player.setOnCompletionListener(mp -> {
                if (mp == mediaPlayer) {
                    setState(false, STATE_ENDED);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mp == mediaPlayer) {
                    releasePlayer();
                    setState(false, STATE_IDLE);
                }
                return true;
            });
            player.setDataSource(url);
            setState(true, STATE_BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
            setState(false, STATE_IDLE);
        }
    }

    public void stop() {
        releasePlayer();
        setState(false, STATE_IDLE);
    }

    private void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
            }
            player.release();
        }
    }

    private void setState(boolean playWhenReady, int state) {
        playState = state;
        for (PlayerStateListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
