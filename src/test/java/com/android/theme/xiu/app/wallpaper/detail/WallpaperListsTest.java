package com.android.theme.xiu.app.wallpaper.detail;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.galmevio.client.domain.enums.EnumListType;

import app.event.RefreshTabEvent;
import bus.EventBus2;
import util.DataCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * The wallpaper list screen opens with the list types its callers pass (今日主推 on the list its
 * caller hands it, the gravity list refreshed by the tab refresh while it is the shown page), the
 * wallpaper screen and the create rank list the stand-in's wallpapers, and a picture set as the lock
 * screen from the player ends in WallpaperManager holding its bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WallpaperListsTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
    }

    /** The first list on the screen that has items, once it has. */
    private static RecyclerView filledList(Activity screen) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> (found[0] = filled(screen.getWindow().getDecorView())) != null);
        return found[0];
    }

    private static RecyclerView filled(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = filled(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void theListTypesOfTheThemeTabOpenTheirLists() {
        for (EnumListType type : new EnumListType[]{EnumListType.首页功能入口, EnumListType.时间渐变壁纸, EnumListType.朋友圈背景}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperFunnyListActivity.class)
                    .putExtra("data_title", type.name()).putExtra("data_type", type.getValue()).putExtra("data_columns_id", 0);
            Activity list = Robolectric.buildActivity(WallpaperFunnyListActivity.class, intent).setup().get();
            RecyclerView rows = filledList(list);
            assertNotNull(type.name(), rows);
            // a row holds what its holder binds, no taller than the screen
            assertTrue(type.name(), rows.getChildAt(0).getHeight() <= 640);
            // a 朋友圈背景 cell shows its cover (2131231558) card-sized
            assertTrue(type != EnumListType.朋友圈背景 || rows.getChildAt(0).findViewById(2131231558).getWidth() > rows.getWidth() / 3);
        }
    }

    @Test
    public void theTodayListOpensOnTheListItsCallerHandsIt() throws Exception {
        // as the find page's 今日主推 更多 opens it (FoundHomeFragment.openFunnyList): its list is cached first
        List<Video> today = new ArrayList<>();
        for (Video item : ImmersionPlayFragmentTest.standInItems()) {
            today.add(item.clone(item.getId() + 900000, item.getVideoUrl(), item.getSource(), item.getName()));
        }
        DataCache.getInstance().put("data_video_list", today);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperFunnyListActivity.class)
                .putExtra("data_title", "今日主推").putExtra("data_type", EnumListType.今日主推.getCode())
                .putExtra("data_columns_id", 1).putExtra("data_amuse_location", 1);
        Activity list = Robolectric.buildActivity(WallpaperFunnyListActivity.class, intent).setup().get();
        VideoListAdapter rows = (VideoListAdapter) filledList(list).getAdapter();
        assertEquals(today.size(), rows.getItemCount());
        assertEquals(today.get(0).getId(), rows.getVideo(0).getId());
    }

    @Test
    public void theGravityListShownAsAPageRefreshesOnTheTabRefresh() throws Exception {
        Fresh.eventBus();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperFunnyListActivity.class)
                .putExtra("data_title", "3D壁纸").putExtra("data_type", EnumListType.重力壁纸.getCode())
                .putExtra("data_columns_id", 1).putExtra("data_amuse_location", 0);
        FragmentActivity list = (FragmentActivity) Robolectric.buildActivity(WallpaperFunnyListActivity.class, intent).setup().get();
        VideoListAdapter rows = (VideoListAdapter) filledList(list).getAdapter();
        Video first = rows.getVideo(0);
        // shown as a pager shows its page; the main screen's tab tapped again posts the refresh
        list.getSupportFragmentManager().findFragmentById(R.id.container).setUserVisibleHint(true);
        Thread.sleep(300); // the presenter drops a reload within 300 ms of the last
        EventBus2.getDefault().post(new RefreshTabEvent(1));
        waitFor(() -> rows.getVideo(0) != first);
        assertTrue("the list was not loaded again", rows.getVideo(0) != first);
    }

    @Test
    public void theWallpaperAndCreateRankScreensListTheStandInsWallpapers() {
        Activity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        assertTrue(filledList(wallpapers).getAdapter().getItemCount() > 0);
        // the line over the pages comes right under the tabs, with no blank band between
        assertEquals(Ui.top(wallpapers.findViewById(R.id.tab_list_view)) + wallpapers.findViewById(R.id.tab_list_view).getHeight(), Ui.top(wallpapers.findViewById(R.id.view_line)));
        // the home tab's create card
        Activity rank = Robolectric.buildActivity(WallpaperCreateRankActivity.class).setup().get();
        assertNotNull(filledList(rank));
        // a loaded list shows no retry word or category hint over it
        for (Activity screen : new Activity[]{wallpapers, rank}) {
            for (int id : new int[]{R.id.tv_retry, R.id.iv_refresh, R.id.rl_category_hint}) {
                View view = screen.findViewById(id);
                assertTrue(view == null || !view.isShown());
            }
        }
    }

    @Test
    public void aPictureSetAsLockScreenReachesWallpaperManager() throws Exception {
        List<Video> pictures = new ArrayList<>();
        for (Video item : ImmersionPlayFragmentTest.standInItems()) {
            if (item.getType() == EnumCollectQueryType.图片.getValue()) {
                pictures.add(item);
            }
        }
        Activity player = ImmersionPlayFragmentTest.openPlayer(pictures);
        ViewPager2 pages = player.findViewById(R.id.pv_players);
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView
                .findViewById(2131233603).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(player);
        passGate(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
