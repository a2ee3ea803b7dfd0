package com.android.theme.xiu.app.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.hotrank.list.HotRankListActivity;
import com.android.theme.xiu.model.entity.Video;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import support.ServerTest;
import support.Ui;

/**
 * The rank page, opened from a rank entry of a wallpaper list, shows each rank with its videos;
 * the hot list opens with the extras its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RankActivityTest extends ServerTest {

    @Test
    public void eachRankListsItsVideosAndTheTappedRankIsShown() throws Exception {
        // as WallpaperFragment.onVideoItemClick opens it for a list item that is a rank entry (新品榜)
        Video entry = new Gson().fromJson("{\"rankId\":102}", Video.class);
        Intent intent = new Intent().putExtra("data_from", 1).putExtra("data", entry).putExtra("data_columns_id", 11);
        Activity page = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        ViewPager pager = page.findViewById(R.id.customViewPager);
        for (int i = 0; i < 200 && !everyRankListed(pager); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        List<String> ranks = new ArrayList<>();
        collectTexts(page.findViewById(R.id.mTabListView), ranks);
        assertTrue(ranks.containsAll(Arrays.asList("热门榜", "新品榜")));
        assertEquals(1, pager.getCurrentItem());
        assertTrue("a rank without videos", everyRankListed(pager));
        assertFalse(page.findViewById(R.id.btn_click_retry).isShown());
    }

    private static boolean everyRankListed(ViewPager pager) {
        if (pager.getChildCount() < 2) {
            return false;
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_ring);
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void theHotListOpensWithItsCallersExtrasAndARelatedThemeOpensItsOwnList() throws Exception {
        // the extras HotRankHomeFragment.onThemeClicked passes (the stand-in's hot spot 185)
        Intent intent = new Intent().putExtra("data_title", "今日热点").putExtra("data_theme_id", 185).putExtra("data_from", 1);
        Activity page = Robolectric.buildActivity(HotRankListActivity.class, intent).setup().get();
        RecyclerView videos = page.findViewById(R.id.rv_videos);
        RecyclerView related = page.findViewById(R.id.rv_relative_list);
        for (int i = 0; i < 200 && (count(videos) == 0 || count(related) == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("今日热点", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertTrue("the hot spot lists no video", count(videos) > 0);
        assertFalse(page.findViewById(R.id.retry_button).isShown());
        // a waterfall row (layout 0x7f0b01c5) is no taller than the screen and shows its cover
        Ui.await("a hot-list row is taller than the screen or has no cover", () -> videos.getChildCount() > 0
                && videos.getChildAt(0).getHeight() <= page.getWindow().getDecorView().getHeight() && videos.getChildAt(0).findViewById(R.id.iv_category_icon).getHeight() > 0);

        // the related list is as tall as its rows: the videos start right under its last one
        View lastRelated = related.getChildAt(related.getChildCount() - 1);
        assertEquals(Ui.top(lastRelated) + lastRelated.getHeight(), Ui.top(videos));
        // the related themes come under their heading
        assertEquals("相关主题", ((TextView) page.findViewById(R.id.tv_relative_topic)).getText().toString());
        related.measure(0, 0);
        related.layout(0, 0, 1080, 1920);
        // the row counts the wallpapers its theme's list shows (its content line, 2131233470)
        String counted = ((TextView) related.findViewHolderForAdapterPosition(0).itemView.findViewById(2131233470)).getText().toString();
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HotRankListActivity.class.getName(), next.getComponent().getClassName());
        // a related theme's list is one level deep: it hides its own related themes
        assertEquals(2, next.getIntExtra("data_from", 0));
        Activity second = Robolectric.buildActivity(HotRankListActivity.class, next).setup().get();
        RecyclerView itsVideos = second.findViewById(R.id.rv_videos);
        for (int i = 0; i < 200 && count(itsVideos) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(counted, count(itsVideos) > 0 && counted.startsWith(count(itsVideos) + "张壁纸"));
        assertEquals(next.getStringExtra("data_title"), ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.rv_relative_list).getVisibility());
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
