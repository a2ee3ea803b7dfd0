package com.android.theme.xiu.core.daemon.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.util2.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefsUtil;

/** A prompt sound set for WeChat plays when WeChat posts a notification, and only then. */
@RunWith(RobolectricTestRunner.class)
public class NotifyMonitorServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static StatusBarNotification posted(String packageName) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "msg").build();
        return new StatusBarNotification(packageName, packageName, 1, null, 10001, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
    }

    @Test
    public void aWeChatNotificationPlaysThePromptSoundSetForWeChat() throws Exception {
        // what the sound screen's "WeChat only" choice stores: sound.mp3 and the switches
        File sound = new File(StoragePaths.getSoundDir(context), "sound.mp3");
        try (FileOutputStream out = new FileOutputStream(sound)) {
            out.write(new byte[]{1, 2, 3});
        }
        PrefsUtil.putBoolean("sp_enable_sound", true);
        PrefsUtil.putBoolean("sp_enable_wx_sound", true);
        PrefsUtil.putBoolean("sp_enable_qq_sound", false);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        NotifyMonitorService service = Robolectric.setupService(NotifyMonitorService.class);

        service.onNotificationPosted(posted("com.tencent.mobileqq"));
        assertTrue(players.isEmpty());
        service.onNotificationPosted(posted("com.tencent.mm"));
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(sound.getPath()), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
