package com.elbelix.xiu.wallpaper;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.openPlayer;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.standInVideos;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.model.entity.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;
import support.ServerTest;

/**
 * A video's 设为壁纸 in the player asks the system's live-wallpaper picker for the app's video wallpaper service, whose
 * engine then plays that video's file; once it runs, a second video replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoWallpaperSetTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
    }

    private static void setWallpaper(Activity player, int page) {
        ViewPager2 pages = player.findViewById(R.id.pv_players);
        pages.setCurrentItem(page, false);
        waitFor(() -> ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(page) != null);
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView
                .findViewById(2131232567).performClick();
    }

    /** The notice the app sends its running video wallpaper when the wallpaper changes. */
    private static Intent changeNotice() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.de.bzshow.videowallpaper".equals(intent.getAction()) && intent.getIntExtra("action", 0) == 259) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void aVideoBecomesTheLiveWallpaperAndASecondReplacesIt() throws Exception {
        List<Video> videos = standInVideos();
        // the stand-in's videos share one clip: the second is fetched from its own address
        String second = videos.get(1).getVideoUrl() + "?second";
        videos.get(1).setVideoUrl(second);
        videos.get(1).setDownloadUrl(second);
        videos.get(1).setVideoOverlayUrl(second);
        Activity player = openPlayer(videos);
        setWallpaper(player, 0);
        Intent[] asked = new Intent[1];
        passGate(() -> (asked[0] = shadowOf(player).getNextStartedActivity()) != null);
        assertEquals("com.android.wallpaper.livepicker", asked[0].getComponent().getPackageName());
        ComponentName service = asked[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallPaperService.class.getName(), service.getClassName());

        // the user confirms in the system's picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(player).setWallpaperComponent(service);
        String first = new VideoWallPaperService().resolveVideoPath();
        assertTrue(new File(first).isFile());

        // with it running, the next video goes straight to the running engine, without the picker
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        setWallpaper(player, 1);
        Intent[] told = new Intent[1];
        passGate(() -> (told[0] = changeNotice()) != null);
        String next = told[0].getStringExtra("current_wallpaper_path");
        assertNotEquals(first, next);
        assertTrue(new File(next).isFile());
        assertEquals(next, new VideoWallPaperService().resolveVideoPath());
        assertEquals(null, shadowOf(player).getNextStartedActivity());
    }
}
