package com.android.theme.xiu.app.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.theme.xiu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.util2.UrlUtils;
import server.AppServer;

/** J04: the home tab fills its cards from the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WallpaperHome2FragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    @Test
    public void theHomeTabShowsTheServersCardsInItsOrder() throws Exception {
        Activity main = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        ViewGroup tabs = null;
        for (int i = 0; i < 200; i++) {
            tabs = main.findViewById(R.id.tabs_layout);
            if (tabs != null && tabs.getChildCount() > 0) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        assertTrue("no home cards arrived", tabs != null && tabs.getChildCount() > 0);

        // the stand-in's first two cards: the curated wallpapers (type 1) and the themes (type 2)
        TextView firstTab = tabs.getChildAt(0).findViewById(R.id.tabText);
        assertEquals("精选动态壁纸", firstTab.getText().toString());
        assertEquals("精选动态壁纸", ((TextView) main.findViewById(R.id.tv_highquality_title)).getText().toString());
        assertEquals("热门主题", ((TextView) main.findViewById(R.id.tv_theme_title)).getText().toString());
        ViewGroup cards = main.findViewById(R.id.ll_container);
        assertEquals(main.findViewById(R.id.card_high_quality), cards.getChildAt(0));
        // the sound card's banner is set up and its first page names the first prompt sound
        assertEquals("叮咚消息", ((TextView) main.findViewById(R.id.tv_sound_text_title)).getText().toString());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
