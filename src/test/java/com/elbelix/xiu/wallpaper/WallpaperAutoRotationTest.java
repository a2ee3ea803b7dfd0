package com.elbelix.xiu.wallpaper;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util2.StoragePaths;
import app.wallpaper3.WallpaperHelper;
import prefs.PrefsUtil;
import androidx.recyclerview.widget.RecyclerView;

import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * Applying the auto-change screen's list stores it once the app's live wallpaper runs; with the
 * list stored, switching auto-change on moves the wallpaper to its first video, and each player
 * loading event once the interval is up moves it to the next.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = WallpaperAutoRotationTest.HomeScreenEngine.class)
public class WallpaperAutoRotationTest extends ServerTest {

    /** An engine the test makes itself is not attached to the system; it runs as on the home screen. */
    @Implements(WallpaperService.Engine.class)
    public static class HomeScreenEngine {
        @Implementation
        protected boolean isPreview() {
            return false;
        }
    }

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
        // an earlier test's screens, still subscribed, would record a set of their own
        Fresh.eventBus();
    }

    @Test
    public void applyingTheRecommendedListStoresIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // opened from the mine tab with no video of its own: the stand-in recommends some
        Activity setting = Robolectric.buildActivity(WallpaperAutoSettingActivity.class).setup().get();
        waitFor(() -> "已为您推荐".equals(ShadowToast.getTextOfLatestToast()));
        // the last page is the add tile, with its words
        RecyclerView pages = Ui.find(setting.findViewById(R.id.banner_wallpaper), RecyclerView.class);
        assertTrue(pages.findViewHolderForAdapterPosition(pages.getAdapter().getItemCount() - 1).itemView.findViewById(2131232418).getHeight() > 0);
        setting.findViewById(R.id.bt_apply).performClick();
        Intent[] asked = new Intent[1];
        passGate(() -> (asked[0] = shadowOf(setting).getNextStartedActivity()) != null);
        ComponentName service = asked[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallPaperService.class.getName(), service.getClassName());

        // the user confirms the app's live wallpaper in the system's picker
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(service);
        shadowOf(setting).receiveResult(asked[0], Activity.RESULT_OK, null);
        assertTrue(setting.isFinishing());

        // the list is written in the background
        waitFor(() -> WallPaperDatabase.getInstance().videoDao().getAll().size() >= 2);
        List<Video> stored = WallPaperDatabase.getInstance().videoDao().getAll();
        assertTrue(stored.size() >= 2);
        for (Video video : stored) {
            assertTrue(new File(video.getVideoUrl()).isFile());
        }
        // stored in the set's order: the engine counts from the first, the one the set applied
        assertEquals(WallpaperHelper.getVideoPath(), stored.get(0).getVideoUrl());
        assertTrue(PrefsUtil.getBoolean("wallpaper_is_set_auto", false));
    }

    @Test
    public void applyingOverTheRunningLiveWallpaperStoresTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.SET_WALLPAPER_COMPONENT");
        // the app's live wallpaper already runs: the set changes its video, with no picker
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, VideoWallPaperService.class));
        Activity setting = Robolectric.buildActivity(WallpaperAutoSettingActivity.class).setup().get();
        waitFor(() -> "已为您推荐".equals(ShadowToast.getTextOfLatestToast()));
        setting.findViewById(R.id.bt_apply).performClick();
        passGate(setting::isFinishing);
        assertTrue(setting.isFinishing());
        waitFor(() -> WallPaperDatabase.getInstance().videoDao().getAll().size() >= 2);
        assertEquals(WallpaperHelper.getVideoPath(), WallPaperDatabase.getInstance().videoDao().getAll().get(0).getVideoUrl());
    }

    private static String playing(VideoWallPaperService service) throws Exception {
        Field path = VideoWallPaperService.class.getDeclaredField("videoPath");
        path.setAccessible(true);
        return (String) path.get(service);
    }

    @Test
    public void theEngineMovesThroughTheStoredList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the list WallpaperAutoSettingActivity stores once its set succeeds, and its switch
        List<Video> chosen = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File file = new File(StoragePaths.getVideoDir(app), "auto" + i + ".mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{0, 0, 0, 24});
            }
            Video video = new Video();
            video.setName("auto" + i);
            chosen.add(video.clone(i, file.getPath(), EnumTabType.壁纸.getCode(), video.getName()));
        }
        WallPaperDatabase.getInstance().videoDao().insertAll(chosen);
        PrefsUtil.putBoolean("wallpaper_is_set_auto", true);
        PrefsUtil.putInt("wallpaper_auto_time_type", 5);

        VideoWallPaperService service = Robolectric.buildService(VideoWallPaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onVisibilityChanged(true);
        WallpaperHelper.sendVideoPathBroadcast(app, chosen.get(0).getVideoUrl());
        WallpaperHelper.sendAutoWallpaperBroadcast(app);
        shadowOf(Looper.getMainLooper()).idle();
        List<Video> stored = WallPaperDatabase.getInstance().videoDao().getAll();
        assertEquals(stored.get(0).getVideoUrl(), playing(service));

        // the one-minute interval (time type 5) is up since the wallpaper was set
        Field setAt = VideoWallPaperService.class.getDeclaredField("settingTime");
        setAt.setAccessible(true);
        setAt.setLong(service, System.currentTimeMillis() - Duration.ofMinutes(2).toMillis());
        ((ITXVodPlayListener) engine).onPlayEvent(null, TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
        assertEquals(stored.get(1).getVideoUrl(), playing(service));

        // within the interval a loading event leaves it where it is
        ((ITXVodPlayListener) engine).onPlayEvent(null, TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
        assertEquals(stored.get(1).getVideoUrl(), playing(service));
        engine.onDestroy();
    }

    /** A sound wallpaper shown again after its focus was lost resumes later; its surface going away first leaves it be. */
    @Test
    public void theDelayedResumeAfterTheSurfaceIsGoneDoesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone with GLES 2, so the GL engine builds its view and player
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        File file = new File(StoragePaths.getVideoDir(app), "sound.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        WallpaperHelper.saveVideoPath(file.getPath());
        PrefsUtil.putBoolean("wallpaper_is_have_voice", true);
        PrefsUtil.putBoolean("wallpaper_is_loss_audio_focus", true);

        VideoWallPaperService service = Robolectric.buildService(VideoWallPaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        ((ITXVodPlayListener) engine).onPlayEvent(null, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        // shown: the resume waits; meanwhile the surface goes away
        engine.onVisibilityChanged(true);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        engine.onDestroy();
    }
}
