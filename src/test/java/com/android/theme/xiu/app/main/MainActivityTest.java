package com.android.theme.xiu.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.android.theme.xiu.R;
import com.android.theme.xiu.core.keeplive.MainService;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.SpHelper;
import support.Fresh;
import support.Ui;

/** The main shell, its tabs in normal and in review mode, and leaving it with back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    static final String MAIN = "com.android.theme.xiu.app.main.MainActivity";

    @Before
    public void resetProcessState() throws Exception {
        // SpHelper keeps the preferences of the first test's application; each test starts afresh
        Fresh.prefs();
    }

    @Test
    public void normalModeShowsTheFiveTabs() {
        Activity main = start();
        assertEquals(Arrays.asList("精选", "主题", "组件", "分类", "我的"), tabTitles(main));
    }

    @Test
    public void reviewModeShowsOnlyThemesAndMine() {
        SpHelper.getInstance().putBoolean("key_verified", true);
        Activity main = start();
        assertEquals(Arrays.asList("主题", "我的"), tabTitles(main));
        // a drag up the theme tab brings its column pages' bottom (CustomViewPager makes them the screen's height less 50 dp) above the tab bar
        assertTrue("the theme pages run under the tab bar", Ui.dragUpAndGetBottom(main, main.findViewById(R.id.custom_view_pager)) <= Ui.top(main.findViewById(R.id.main_tab_bar)));
    }

    @Test
    public void backOnTheHomeTabAsksOnceThenLeaves() {
        Activity main = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnAnotherTabReturnsToTheHomeTab() throws Exception {
        Activity main = start();
        TabLayout bar = main.findViewById(R.id.main_tab_bar);
        bar.getTabAt(3).select();
        idle();
        assertEquals(3, main.getClass().getField("currentTabType").getInt(main));

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(0, bar.getSelectedTabPosition());
        assertFalse(main.isFinishing());
    }

    @Test
    public void reviewModeBackFromMineReturnsToThemesThenLeaves() {
        SpHelper.getInstance().putBoolean("key_verified", true);
        Activity main = start();
        TabLayout bar = main.findViewById(R.id.main_tab_bar);
        bar.getTabAt(1).select();
        idle();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        idle();
        assertEquals(0, bar.getSelectedTabPosition());
        // on the themes tab, the home tab of this layout, back asks once and then leaves
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** The keep-alive service (the call show's overlay needs it) starts with the main screen, nothing set before. */
    @Test
    public void theMainScreenStartsTheKeepAliveService() {
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        List<String> started = new ArrayList<>();
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(MainService.class.getName()));
    }

    private static List<String> tabTitles(Activity main) {
        idle();
        TabLayout bar = main.findViewById(R.id.main_tab_bar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            titles.add(String.valueOf(bar.getTabAt(i).getText()));
        }
        return titles;
    }

    static Activity start() {
        try {
            return Robolectric.buildActivity(Class.forName(MAIN).asSubclass(Activity.class)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
