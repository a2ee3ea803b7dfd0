package com.android.theme.xiu.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.R;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import support.ServerTest;
import support.Ui;

/**
 * The category tab's sub-tabs list their items, and a live-wallpaper category, on the tab and on
 * the category page, opens its list with that category's videos.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CategoryMainFragmentTest extends ServerTest {

    private static final String LIST = "com.android.theme.xiu.app.category.list.CategoryListActivity";

    @Test
    public void theSubTabsListTheirItemsAndACategoryOpensItsVideos() throws Exception {
        FragmentActivity main = mainOnTheCategoryTab();
        View tab = fragment(main, "CategoryMainFragment").getView();
        // 榜单 (function ranks), 动态 (the first live column's categories), 静态 (the first static column's wallpapers)
        for (int list : new int[]{R.id.rv_user_production, R.id.rv_category, R.id.rv_wallpaper}) {
            waitFor(main.getResources().getResourceEntryName(list) + " lists nothing", () -> filled(tab, list) != null);
        }
        // the loaded pages show no retry word
        assertFalse(tab.findViewById(R.id.retry).isShown() || tab.findViewById(R.id.img_retry).isShown());

        openCategoryAndCheckItsVideos(main, filled(tab, R.id.rv_category));
    }

    @Test
    public void theStaticSubTabKeepsItsCategoriesOnceAndItsListAfterSwitchingBackAndForth() throws Exception {
        FragmentActivity main = mainOnTheCategoryTab();
        View tab = fragment(main, "CategoryMainFragment").getView();
        TabLayout subTabs = tab.findViewById(R.id.layout_tab);
        // the sub-tabs are as wide as their titles, not cut to a share of the strip
        assertEquals(TabLayout.MODE_SCROLLABLE, subTabs.getTabMode());
        for (int sub : new int[]{2, 1, 2}) {
            subTabs.getTabAt(sub).select();
            idle(10);
        }
        // the stand-in's static categories 简约 and 城市, each once, and the shown one's wallpapers
        ArrayList<View> shown = new ArrayList<>();
        tab.findViewById(R.id.tab_list_view).findViewsWithText(shown, "城市", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        waitFor("the static sub-tab's list is empty", () -> filled(tab, R.id.rv_wallpaper) != null);
        // its pages start right under its tabs, with no blank band between
        assertEquals(Ui.top(tab.findViewById(R.id.tab_list_view)) + tab.findViewById(R.id.tab_list_view).getHeight(), Ui.top(tab.findViewById(R.id.custom_view_pager)));
        // a drag up the static page brings its pages' bottom (CustomViewPager makes them the screen's height less 50 dp) above the tab bar
        assertTrue("the static pages run under the tab bar", Ui.dragUpAndGetBottom(main, tab.findViewById(R.id.custom_view_pager)) <= Ui.top(main.findViewById(R.id.main_tab_bar)));
        // 关闭 closes the member hint it sits in
        tab.findViewById(R.id.iv_close).performClick();
        assertFalse(tab.findViewById(R.id.iv_close).isShown());
    }

    /**
     * As WallpaperFragment's 去分类 and the more-functions grid open it: each wallpaper page lists its
     * categories, the avatar tab's categories show their coloured icons, and a category opens its videos.
     */
    @Test
    public void theCategoryPagesListTheirCategoriesAndACategoryOpensItsVideos() throws Exception {
        Activity page = Robolectric.buildActivity(CategoryHomeActivity.class, new Intent().putExtra("data_columns_id", 0)).setup().get();
        View root = page.getWindow().getDecorView();
        ViewPager pages = root.findViewById(R.id.customViewPager);
        waitFor("the category page has no pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // 风景, 动漫, 萌宠 (the live columns 11, 12, 13): each page, once turned to, lists its categories
        for (int i = 2; i >= 0; i--) {
            pages.setCurrentItem(i);
            int column = 11 + i;
            waitFor("column " + column + "'s page lists no category", () -> {
                for (Fragment f : fragment((FragmentActivity) page, "CategoryHomeFragment").getChildFragmentManager().getFragments()) {
                    if (f.getArguments().getInt("data_columns_id") == column && f.getView() != null && filled(f.getView(), R.id.rv_category) != null) {
                        return true;
                    }
                }
                return false;
            });
        }
        RecyclerView landscape = filled(root, R.id.rv_category);
        // a drag up the page brings its pages' bottom (CustomViewPager makes them the screen's height less 50 dp) onto the screen
        assertTrue("the category pages run past the screen's bottom", Ui.dragUpAndGetBottom(page, pages) <= root.getHeight());

        ((TabLayout) root.findViewById(R.id.layout_tab)).getTabAt(1).select();
        waitFor("the avatar tab lists no category", () -> filled(root, R.id.rv_avatar) != null);
        RecyclerView avatars = filled(root, R.id.rv_avatar);
        avatars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        avatars.layout(0, 0, 1080, 1920);
        ImageView icon = avatars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar_icon);
        waitFor("the avatar category shows no icon", () -> icon.getDrawable() instanceof BitmapDrawable);
        assertNotEquals(Color.WHITE, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0));

        openCategoryAndCheckItsVideos(page, landscape);
    }

    /** Taps the first category (山川 of 风景) and opens the list it starts, which shows its one video. */
    private static void openCategoryAndCheckItsVideos(Activity from, RecyclerView categories) throws Exception {
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 1920);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LIST, next.getComponent().getClassName());
        assertEquals("山川", next.getStringExtra("data_title"));
        assertEquals(14, next.getIntExtra("data_second_columns_id", 0));

        Activity list = Robolectric.buildActivity(Class.forName(LIST).asSubclass(Activity.class), next).setup().get();
        View root = list.getWindow().getDecorView();
        waitFor("the category's list is empty", () -> filled(root, R.id.rv_categorys) != null);
        assertFalse(root.findViewById(R.id.retry).isShown());
        RecyclerView rows = filled(root, R.id.rv_categorys);
        VideoListNewAdapter videos = (VideoListNewAdapter) rows.getAdapter();
        assertEquals(1, videos.getItemCount());
        assertEquals("山间晨雾", videos.getVideo(0).getName());
        // its row (item_offset_waterfall_video) is no taller than the screen and shows its cover
        waitFor("the category's row is taller than the screen or has no cover", () -> rows.getChildCount() > 0
                && rows.getChildAt(0).getHeight() <= root.getHeight() && rows.getChildAt(0).findViewById(R.id.iv_category_icon).getHeight() > 0);
    }

    /** The main screen, turned to its category tab (the fourth) as a user taps it. */
    private static FragmentActivity mainOnTheCategoryTab() throws Exception {
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(
                Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        idle(5);
        ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(3).select();
        return main;
    }

    private static Fragment fragment(FragmentActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(name)) {
                return f;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The first list with that id under root that has items. */
    private static RecyclerView filled(View root, int id) {
        if (root.getId() == id && root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = filled(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
