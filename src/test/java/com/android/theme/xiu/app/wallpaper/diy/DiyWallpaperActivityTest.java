package com.android.theme.xiu.app.wallpaper.diy;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.localfile.LocalVideoSelectActivity;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import app.util2.FileUtils2;
import app.util2.StoragePaths;
import support.ServerTest;

/** A video of the user's own, picked on the DIY screen, becomes the live wallpaper and its record. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DiyWallpaperActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
    }

    @Test
    public void aPickedLocalVideoBecomesTheLiveWallpaper() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity diy = Robolectric.buildActivity(DiyWallpaperActivity.class).setup().get();
        File mine = new File(diy.getFilesDir(), "my_clip.mp4");
        try (FileOutputStream out = new FileOutputStream(mine)) {
            out.write(new byte[]{0, 0, 0, 24});
        }

        // with nothing chosen, 设为壁纸 opens the phone's videos; the picker answers with the one tapped
        diy.findViewById(R.id.mTvSet).performClick();
        Intent pick = shadowOf(diy).getNextStartedActivity();
        assertEquals(LocalVideoSelectActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(diy).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("key_select_video_url", mine.getPath()));
        shadowOf(Looper.getMainLooper()).idle();

        diy.findViewById(R.id.mTvSet).performClick();
        Intent[] asked = new Intent[1];
        passGate(() -> (asked[0] = shadowOf(diy).getNextStartedActivity()) != null);
        ComponentName service = asked[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallPaperService.class.getName(), service.getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(diy).setWallpaperComponent(service);
        shadowOf(diy).receiveResult(asked[0], Activity.RESULT_OK, null);
        assertEquals(mine.getPath(), new VideoWallPaperService().resolveVideoPath());
        assertEquals(mine.getPath(), FileUtils2.readString(new File(StoragePaths.getVideoDir(diy), "current_wallpaper_path")));
        ImmersionPlayFragmentTest.waitFor(() -> WallPaperDatabase.getInstance().videoDao().getById(-8888) != null);
        Video record = WallPaperDatabase.getInstance().videoDao().getById(-8888);
        assertEquals(mine.getPath(), record.getVideoUrl());
    }
}
