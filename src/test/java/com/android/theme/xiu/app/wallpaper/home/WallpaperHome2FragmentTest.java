package com.android.theme.xiu.app.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;

import app.util2.SpHelper;
import app.util2.UrlUtils;
import butterknife.internal.DebouncingOnClickListener;
import server.AppServer;
import tools.ClickThrottle;
import util.DataCache;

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

    @Test
    public void theInterestPageTheListsGuideOpensOffersTheCategoriesTheListsPageKept() throws Exception {
        DataCache.getInstance().remove("data_category_list");
        Field last = ClickThrottle.class.getDeclaredField("lastAccepted");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        // ButterKnife's click guard is static and may still wait for an earlier test's looper
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Activity main = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        for (int i = 0; i < 200 && main.findViewById(R.id.card_high_quality).getParent() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        // the live-wallpaper card's header opens the wallpaper lists, whose page keeps the categories
        main.findViewById(R.id.card_high_quality).performClick();
        Intent lists = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.theme.xiu.app.wallpaper.detail.WallpaperActivity", lists.getComponent().getClassName());
        Robolectric.buildActivity(Class.forName(lists.getComponent().getClassName()).asSubclass(Activity.class), lists).setup();
        for (int i = 0; i < 200 && DataCache.getInstance().get("data_category_list") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }

        // WallpaperFragment's category guide opens the page this way
        Intent guide = new Intent(main, Class.forName("com.android.theme.xiu.app.account.personal.CategorySelectActivity"));
        Activity page = Robolectric.buildActivity(Class.forName(guide.getComponent().getClassName()).asSubclass(Activity.class), guide)
                .setup().get();
        RecyclerView grid = page.findViewById(R.id.rvCategory);
        for (int position = 0; position < 3; position++) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            // the category's picture, as CategorySelectAdapter binds it
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(2131231470).performClick();
        }
        assertEquals("至少选择3个兴趣(3/3)", ((TextView) page.findViewById(R.id.tvComplete)).getText().toString());
        page.findViewById(R.id.tvComplete).performClick();
        // ButterKnife's click debounce turns itself back on through the main looper
        shadowOf(Looper.getMainLooper()).idle();

        // the stand-in's first three live-wallpaper categories
        assertEquals("11,12,13", SpHelper.getInstance().getString("sp_like_column_id"));
        assertTrue(page.isFinishing());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
