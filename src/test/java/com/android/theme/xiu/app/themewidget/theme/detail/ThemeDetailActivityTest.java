package com.android.theme.xiu.app.themewidget.theme.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.AdConfigClient;
import ad.reward.RewardAdManager;
import ads.AdConfigManager;
import app.util2.FileUtils2;
import app.util2.StoragePaths;
import support.Fresh;
import support.ServerTest;

/** J20: a theme picked on the theme page applies its wallpapers, then its icons from the guide. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThemeDetailActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        // process-wide state outlives a test: ButterKnife's click guard, the unlock gate's ad
        // manager (its request window counts on a clock that starts again each test), the ad config
        // client bound to an earlier test's server, and the ad switches
        Fresh.clicks();
        RewardAdManager.getInstance().destroy();
        Field api = AdConfigClient.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, null);
        AdConfigManager.getInstance().setConfig(null);
    }

    /** Runs the main looper in step with real time until the condition holds (the network and unzip threads answer). */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static Dialog showingWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void usingAThemeSetsItsWallpapersThenItsIcons() throws Exception {
        Activity page = Robolectric.buildActivity(ThemeHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeHomeActivity.class)).setup().get();
        await("no themes arrived", () -> {
            RecyclerView list = page.findViewById(R.id.rv_theme);
            return list != null && list.getChildCount() > 0;
        });
        ((RecyclerView) page.findViewById(R.id.rv_theme)).getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ThemeDetailActivity.class, next).setup().get();

        // 使用主题: past the unlock gate the theme's package is fetched and its pictures set
        detail.findViewById(R.id.tv_use_theme).performClick();
        await("the guide to icons and widgets never opened", () -> showingWith(R.id.tv_add_widget) != null);
        WallpaperManager wallpapers = WallpaperManager.getInstance(detail);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        String theme = StoragePaths.getThemePath(503) + File.separator;
        assertEquals(theme + "lock_screen.png", FileUtils2.readString(
                StoragePaths.getVideoDir(detail) + File.separator + "current_image_lock_screen_path"));

        // icons: the first tap is the shortcut permission guide's turn (granted here, so it opens nothing); the next pins
        // the theme's icons
        Dialog guide = showingWith(R.id.tv_add_widget);
        ShortcutManager shortcuts = detail.getSystemService(ShortcutManager.class);
        for (int tap = 0; tap < 2 && shortcuts.getPinnedShortcuts().isEmpty(); tap++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            guide.findViewById(R.id.tv_add_shortcut).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(shortcuts.getPinnedShortcuts().isEmpty());
    }
}
