package com.galmevio.client.service;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import player.PlayerManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerServiceTest {

    private static final String URL = "https://api.example:4432/media/sound1.mp3";

    @Test
    public void playsAUrlThroughBufferingReadyAndEnded() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayerService player = PlayerManager.getInstance().getPlayer();
        List<Integer> states = new ArrayList<>();
        PlayerService.PlayerStateListener listener = (playWhenReady, state) -> states.add(state);
        player.addListener(listener);
        player.addListener(listener);

        player.handle("player_play", URL);
        ShadowLooper.idleMainLooper();
        assertEquals(PlayerService.STATE_READY, player.getPlayState());

        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(PlayerService.STATE_ENDED, player.getPlayState());
        assertEquals(List.of(PlayerService.STATE_BUFFERING, PlayerService.STATE_READY, PlayerService.STATE_ENDED), states);
        player.removeListener(listener);
    }

    @Test
    public void stopAndAnEmptyUrlLeaveThePlayerIdle() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayerService player = new PlayerService();
        player.play(URL);
        ShadowLooper.idleMainLooper();
        player.handle("player_stop", null);
        assertEquals(PlayerService.STATE_IDLE, player.getPlayState());

        player.play("");
        assertEquals(PlayerService.STATE_IDLE, player.getPlayState());
    }
}
