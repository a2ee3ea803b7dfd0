package com.tencent.rtmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TXVodPlayerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** One second of 8 kHz mono 16-bit silence as a WAV file. */
    private File makeWav() throws IOException {
        File file = tmp.newFile("tone.wav");
        int rate = 8000;
        int dataLen = rate * 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataLen));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataLen));
            out.write(new byte[dataLen]);
        }
        return file;
    }

    @Test
    public void localFileReportsPreparedBeginAndEnd() throws IOException {
        File wav = makeWav();
        // Robolectric's MediaPlayer does not decode; it is told the file's length (1 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        TXVodPlayer player = new TXVodPlayer(RuntimeEnvironment.getApplication());
        List<Integer> events = new ArrayList<>();
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer p, int event, Bundle param) {
                if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    events.add(event);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer p, Bundle status) {
            }
        });
        player.setAutoPlay(true);

        assertEquals(0, player.startPlay(wav.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, TXLiveConstants.PLAY_EVT_PLAY_BEGIN), events);
        assertTrue(player.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(TXLiveConstants.PLAY_EVT_PLAY_END, (int) events.get(events.size() - 1));
    }
}
