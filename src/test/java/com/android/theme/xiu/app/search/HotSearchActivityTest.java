package com.android.theme.xiu.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainAdapter;
import com.android.theme.xiu.ui.adapter.SearchWidgetRecAdapter;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * The search page, opened as the category tab opens it, shows the server's hot columns and
 * hot words, and a tapped hot word opens the result page for that word.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotSearchActivityTest extends ServerTest {

    // by name, as the category tab starts it, so this test compiles while the page is still out
    private static final String PAGE = "com.android.theme.xiu.app.search.HotSearchActivity";

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The search page, opened for module 1, with a fresh click throttle. */
    private static Activity openPage() throws Exception {
        Fresh.throttle();
        return Robolectric.buildActivity(Class.forName(PAGE).asSubclass(Activity.class),
                new Intent().putExtra("data_module_log", 1)).setup().get();
    }

    @Test
    public void showsHotColumnsAndWordsAndATappedWordOpensItsResults() throws Exception {
        Activity page = openPage();

        TabLayout tabs = page.findViewById(R.id.tab_hot_search);
        RecyclerView words = page.findViewById(R.id.rv_hot_words);
        waitFor("no hot columns arrived", () -> tabs.getTabCount() > 0);
        waitFor("no hot words arrived", () -> words.getAdapter() != null && words.getAdapter().getItemCount() > 0);
        // a 热门创作 row fits on the screen and its cover fills it
        View hot = page.findViewById(R.id.vp_hot_search);
        waitFor("no 热门创作 rows", () -> hot.findViewById(R.id.rv_items) != null && ((RecyclerView) hot.findViewById(R.id.rv_items)).getChildCount() > 0);
        View row = ((RecyclerView) hot.findViewById(R.id.rv_items)).getChildAt(0), cover = row.findViewById(R.id.iv_video_cover);
        assertTrue("a hot row is " + row.getHeight() + " px, its cover " + cover.getHeight(), row.getHeight() <= page.getWindow().getDecorView().getHeight() && cover.isShown() && cover.getHeight() * 2 > row.getHeight());

        // lay the word grid out so its first row exists, then tap the first word
        words.measure(0, 0);
        words.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = words.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        String word = ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString();
        first.itemView.performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.android.theme.xiu.app.search.result.SearchResultActivity", next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("data_search_keyword"));
        assertEquals(4, next.getIntExtra("data_from", 0));
    }

    @Test
    public void typedWordsOpenResultsThatFollowThemAnEmptyOneAsksForAWord() throws Exception {
        Activity page = openPage();
        EditText box = page.findViewById(R.id.et_search);
        // one 搜索 and no empty square beside the box, and 返回 on the bar
        assertTrue(!page.findViewById(R.id.iv_search).isShown() && !page.findViewById(R.id.img_place_holder).isShown() && !page.findViewById(R.id.iv_cancel).isShown() && page.findViewById(R.id.iv_back).isShown());

        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(page.getString(R.string.search_key_word_empty_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // the words' results follow them on the tabs: 风景 has live wallpapers only, 城市 static ones only
        String[][] expected = {{"风景", "[山间晨雾, 海浪拍岸]", "[山间晨雾, 海浪拍岸]", "[]"},
                {"城市", "[城市夜景, 红色灯笼]", "[]", "[城市夜景, 红色灯笼]"}};
        for (String[] word : expected) {
            Activity results = resultsFor(page, box, word[0]);
            ViewPager pager = results.findViewById(R.id.viewPager);
            // each tab loads its own results
            waitFor("no results for " + word[0], () -> !videoNames(pager, 0).equals("[]")
                    && (word[2].equals("[]") || !videoNames(pager, 1).equals("[]"))
                    && (word[3].equals("[]") || !videoNames(pager, 4).equals("[]")));
            // the tabs in SearchResultActivity.initTabs' order: mixed, live, theme, widget, static
            assertEquals(word[1], videoNames(pager, 0));
            assertEquals(word[2], videoNames(pager, 1));
            assertEquals(word[3], videoNames(pager, 4));
        }

        // a word that names a function: the result page gives way to the function's screen (头像: avatars)
        Activity results = resultsFor(page, box, "头像");
        waitFor("头像 jumped nowhere", results::isFinishing);
        assertEquals("com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity",
                shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewWordOnTheResultPageShowsATabWithoutHitsEmptyUnderTitledTabs() throws Exception {
        Activity page = openPage();
        Activity results = resultsFor(page, page.findViewById(R.id.et_search), "风景");
        ViewPager pager = results.findViewById(R.id.viewPager);
        TabLayout tabs = results.findViewById(R.id.layout_tab);
        // its search bar shows one way back and no title row (the title row is for data_from 2 and 3)
        assertTrue(results.findViewById(R.id.iv_close).isShown() && !results.findViewById(R.id.iv_back).isShown() && !results.findViewById(R.id.tv_title).isShown());
        tabs.getTabAt(1).select();
        waitFor("no live wallpapers for 风景", () -> !videoNames(pager, 1).equals("[]"));
        // each tab's title is on the screen whole
        shadowOf(Looper.getMainLooper()).idle();
        View title = tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_tv);
        Rect shown = new Rect();
        assertTrue(title.getGlobalVisibleRect(shown));
        assertEquals(title.getHeight(), shown.height());

        // 城市 has no live wallpapers: the tab shows its empty view in place of 风景's
        EditText box = results.findViewById(R.id.et_search);
        box.setText("城市");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor("the tab without hits shows no empty view", () -> tab.findViewById(R.id.ll_empty).isShown());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab.findViewById(R.id.rv_videos).getHeight(), tab.findViewById(R.id.ll_empty).getHeight());
        // it recommends videos and themes in whole rows
        RecyclerView videos = tab.findViewById(R.id.rv_recommend_videos), themes = tab.findViewById(R.id.rv_theme);
        waitFor("no recommendations", () -> videos.getChildCount() > 0 && themes.getChildCount() > 0);
        assertTrue(videos.getHeight() >= videos.getChildAt(0).getHeight() && themes.getHeight() >= themes.getChildAt(0).getHeight());
        // two drags up the page bring the recommended themes onto the screen
        Ui.dragUpAndGetBottom(results, themes);
        assertTrue(Ui.dragUpAndGetBottom(results, themes) <= results.getWindow().getDecorView().getHeight());
    }

    /** The search page offers only widgets the widget tab lists: no 4x4 one (show type 3), which it has no size for. */
    @Test
    public void theRecommendedAndFoundWidgetsAreOnesThePageAdds() throws Exception {
        Activity page = openPage();
        RecyclerView recommended = page.findViewById(R.id.rv_widget_recommend);
        waitFor("no recommended widgets", () -> ((SearchWidgetRecAdapter) recommended.getAdapter()).getItemObj(0) != null);
        for (int i = 0; i < 20; i++) {
            assertNotEquals(3, ((SearchWidgetRecAdapter) recommended.getAdapter()).getItemObj(i).getShowType());
        }

        // 答案's widget tab (the fourth)
        Activity results = resultsFor(page, page.findViewById(R.id.et_search), "答案");
        ((TabLayout) results.findViewById(R.id.layout_tab)).getTabAt(3).select();
        View tab = ((FragmentPagerAdapter) ((ViewPager) results.findViewById(R.id.viewPager)).getAdapter()).getItem(3).getView();
        RecyclerView found = tab.findViewById(R.id.rv_videos);
        waitFor("the widget tab shows no answer", () -> tab.findViewById(R.id.ll_empty).isShown() || found.getAdapter() instanceof WidgetMainAdapter);
        for (int i = 0; found.getAdapter() instanceof WidgetMainAdapter && i < found.getAdapter().getItemCount(); i++) {
            assertNotEquals(3, ((WidgetMainAdapter) found.getAdapter()).getItemObj(i).getShowType());
        }
    }

    /** A recommended sticker opens the sticker page, which says so once the launcher has placed the widget it adds. */
    @Test
    public void aRecommendedStickerIsAddedAndTheSuccessShown() throws Exception {
        Fresh.processState();
        Activity page = openPage();
        RecyclerView recommended = page.findViewById(R.id.rv_widget_recommend);
        SearchWidgetRecAdapter widgets = (SearchWidgetRecAdapter) recommended.getAdapter();
        waitFor("no recommended widgets", () -> widgets.getItemObj(0) != null);
        int sticker = 0;
        while (sticker < 50 && !"贴纸".equals(widgets.getItemObj(sticker).getName())) {
            sticker++;
        }
        recommended.scrollToPosition(sticker);
        shadowOf(Looper.getMainLooper()).idle();
        recommended.findViewHolderForAdapterPosition(sticker).itemView.performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), open.getComponent().getClassName());

        AppWidgetManager launcher = AppWidgetManager.getInstance(page);
        shadowOf(launcher).setRequestPinAppWidgetSupported(true);
        Activity stickers = Robolectric.buildActivity(StickerActivity.class, open).setup().get();
        stickers.findViewById(R.id.tv_add_widget_button).performClick();
        Ui.await("no unlock offer", () -> Ui.shownDialogWith(R.id.fl_go_ad) != null);
        Ui.shownDialogWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
        Ui.await("the widget was not pinned", () -> launcher.getAppWidgetIds(new ComponentName(stickers, MiddleWidgetProvider.class)).length == 1);
        assertEquals("已安装到桌面", ShadowToast.getTextOfLatestToast());
    }

    /** Types the word, searches with the keyboard's search key and opens the result page the search page starts. */
    private static Activity resultsFor(Activity page, EditText box, String word) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.android.theme.xiu.app.search.result.SearchResultActivity", next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("data_search_keyword"));
        assertEquals(1, next.getIntExtra("data_from", 0));
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** The names of the videos a result tab lists, sorted. */
    private static String videoNames(ViewPager pager, int tab) {
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = page == null ? null : page.findViewById(R.id.rv_videos);
        List<String> names = new ArrayList<>();
        if (list != null && list.getAdapter() instanceof VideoListNewAdapter) {
            VideoListNewAdapter videos = (VideoListNewAdapter) list.getAdapter();
            for (int i = 0; i < videos.getItemCount(); i++) {
                names.add(videos.getVideo(i).getName());
            }
        }
        Collections.sort(names);
        return names.toString();
    }
}
