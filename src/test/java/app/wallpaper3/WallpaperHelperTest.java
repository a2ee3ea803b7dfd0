package app.wallpaper3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;

import com.elbelix.xiu.wallpaper.VideoWallPaperService;
import com.elbelix.xiu.wallpaper.parallax.ParallaxWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's video wallpaper counts as running only once the system wallpaper is its video service. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHelperTest {

    @Test
    public void onlyTheAppsVideoServiceCountsAsRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // what the system's live-wallpaper picker does once the user confirms
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        assertFalse(WallpaperHelper.isWallPaperRunning(app));

        manager.setWallpaperComponent(new ComponentName(app, ParallaxWallpaperService.class));
        assertFalse(WallpaperHelper.isWallPaperRunning(app));

        manager.setWallpaperComponent(new ComponentName(app, VideoWallPaperService.class));
        assertTrue(WallpaperHelper.isWallPaperRunning(app));
    }
}
