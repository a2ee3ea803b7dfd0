package com.elbelix.xiu.wallpaper.parallax;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.model.entity.Video;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;

import app.util2.StoragePaths;
import download.WidgetDownloader;
import prefs.PrefsUtil;

/**
 * J12: a gravity wallpaper's package (gravityZipUrl) is fetched and unpacked for the preview and
 * kept; setting it unpacks it where the live wallpaper reads, whose renderer then loads the layers.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GravityPackageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ImmersionPlayFragmentTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ImmersionPlayFragmentTest.stopServer();
    }

    @Test
    public void aSetGravityPackageLoadsInTheLiveRenderer() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Video gravity = null;
        for (Video video : ImmersionPlayFragmentTest.standInItems()) {
            if (video.isGravity()) {
                gravity = video;
            }
        }
        int id = gravity.getId();

        // the gravity player's page, as it shows the item
        String[] preview = new String[1];
        new WidgetDownloader(host, path -> preview[0] = path).download(gravity);
        waitFor(() -> preview[0] != null);
        assertTrue(new File(preview[0], "back.jpg").isFile());
        File kept = new File(StoragePaths.getGravityParallaxPath(String.valueOf(id)), id + ".zip");
        assertTrue(kept.isFile());

        // its set button
        String[] set = new String[1];
        new WidgetDownloader(host, path -> set[0] = path).downloadZip(kept.getPath(), id);
        waitFor(() -> set[0] != null);
        assertEquals(StoragePaths.getParallaxDirPath(String.valueOf(id)), set[0]);

        PrefsUtil.putInt("sp_4d_wallpaper_id", id);
        ParallaxRenderer renderer = new ParallaxRenderer(RuntimeEnvironment.getApplication(), false);
        renderer.start3(id);
        Field pending = ParallaxRenderer.class.getDeclaredField("texturesPending");
        pending.setAccessible(true);
        waitFor(() -> {
            try {
                return pending.getBoolean(renderer);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        Field back = ParallaxRenderer.class.getDeclaredField("layer1Bitmap");
        back.setAccessible(true);
        assertNotNull(back.get(renderer));
    }
}
