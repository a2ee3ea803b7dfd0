package com.elbelix.xiu.wallpaper.parallax;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.offer;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.database.SetPanoramaHistoryDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.util2.StoragePaths;
import prefs.PrefsUtil;
import util.DataCache;
import support.Db;
import support.Fresh;
import support.ServerTest;

/**
 * A gravity wallpaper's page fetches its package (gravityZipUrl) for the preview; its set
 * stores its id, unpacks the layers where the live wallpaper reads, and asks for the app's
 * wallpaper service, whose renderer then loads the layers.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GravityPackageTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
        Fresh.databases(SetPanoramaHistoryDatabase.class);
    }

    @Test
    public void aSetGravityWallpaperLoadsInTheLiveRenderer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Video> gravity = new ArrayList<>();
        for (Video item : ImmersionPlayFragmentTest.standInItems()) {
            if (item.isGravity()) {
                gravity.add(item);
            }
        }
        int id = gravity.get(0).getId();
        // as a list opens a gravity item
        DataCache.getInstance().put("data_video_list", gravity);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("data_video_id", id).putExtra("data_is_gravity", true)
                .putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getCode()).putExtra("data_module", EnumTabType.动态壁纸.getCode())
                .putExtra("data_page_index", 1).putExtra("data_has_more", false);
        Activity player = Robolectric.buildActivity(PlayerActivity.class, open).setup().get();
        File preview = new File(StoragePaths.getGravityParallaxPath(String.valueOf(id)), "back.jpg");
        waitFor(preview::isFile);
        assertTrue(preview.isFile());
        assertTrue(new File(preview.getParentFile(), id + ".zip").isFile());
        // the player's pager, whose pages show the picture and 设为壁纸, fills the page
        View pager = player.findViewById(R.id.mViewPagerPlayers), page = player.findViewById(R.id.fl_body);
        assertEquals(page.getWidth() + "x" + page.getHeight(), pager.getWidth() + "x" + pager.getHeight());

        player.findViewById(R.id.btn_set_swallpaper).performClick();
        // the gate's offer names the wallpaper set, not the call show
        waitFor(() -> offer() != null);
        assertEquals("看视频解锁设壁纸", ((TextView) offer().findViewById(R.id.go_ad_title)).getText().toString());
        Intent[] asked = new Intent[1];
        passGate(() -> (asked[0] = shadowOf(player).getNextStartedActivity()) != null);
        ComponentName service = asked[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallPaperService.class.getName(), service.getClassName());
        assertEquals(id, PrefsUtil.getInt("sp_4d_wallpaper_id", 0));
        assertTrue(new File(StoragePaths.getParallaxDirPath(String.valueOf(id)), "back.jpg").isFile());
        // the user confirms in the system's picker: the wallpaper goes into the gravity set history
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(player).setWallpaperComponent(service);
        shadowOf(player).receiveResult(asked[0], Activity.RESULT_OK, null);
        waitFor(() -> !gravityHistory().isEmpty());
        assertEquals(id, gravityHistory().get(0).getId());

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

    private static List<Video> gravityHistory() {
        try {
            return Db.io(() -> SetPanoramaHistoryDatabase.getInstance().videoDao().getAllByTimeDesc());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
