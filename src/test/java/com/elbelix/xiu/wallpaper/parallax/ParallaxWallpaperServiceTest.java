package com.elbelix.xiu.wallpaper.parallax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The 3D wallpaper service hands out a GL engine that listens for wallpaper changes while it lives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParallaxWallpaperServiceTest {

    private static int receiversFor(String action) {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getReceiversForIntent(new Intent(action)).size();
    }

    @Test
    public void engineListensForWallpaperChangesUntilDestroyed() {
        ParallaxWallpaperService service = Robolectric.buildService(ParallaxWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        assertTrue(engine instanceof BaseGLWallpaperService.GLEngine);
        assertEquals(1, receiversFor("com.de.bzshow.videowallpaper"));

        // no renderer yet: a change notice is ignored, not fatal
        Intent change = new Intent("com.de.bzshow.videowallpaper").putExtra("action", 259);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        engine.onDestroy();
        assertEquals(0, receiversFor("com.de.bzshow.videowallpaper"));
    }

    @Test
    public void oldPackagesEncodeEffectAndBlendModesInFileNames() {
        assertEquals(5, FxCodeParser.parseFx("fx5"));
        assertEquals(12, FxCodeParser.parseFx("12.png"));
        assertEquals(0, FxCodeParser.parseFx("none"));
        assertEquals(1, FxCodeParser.parseBlendMode('1'));
        assertEquals(2, FxCodeParser.parseBlendMode('2'));
        assertEquals(0, FxCodeParser.parseBlendMode('0'));
    }

    @Test
    public void gyroscopeTurnAccumulatesIntoTheQuaternion() {
        // a quarter turn about z applied twice is a half turn: w goes to 0, z to ±1
        Quaternion quarter = new Quaternion();
        float s = (float) Math.sin(Math.PI / 4);
        quarter.setZ(s);
        quarter.setW(s);
        Quaternion acc = new Quaternion();
        quarter.multiply(acc, acc);
        quarter.multiply(acc, acc);
        float[] v = acc.toArray();
        assertEquals(0f, v[3], 1e-5f);
        assertEquals(1f, Math.abs(v[2]), 1e-5f);
    }

    @Test
    public void missingLayerFilesLoadAsNothing() {
        assertEquals(null, BitmapLoader.loadBitmap(RuntimeEnvironment.getApplication(), "/no/such/back.jpg", 0, true));
        assertEquals(null, BitmapLoader.readObject("/no/such/data"));
    }
}
