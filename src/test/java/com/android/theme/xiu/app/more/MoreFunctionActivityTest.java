package com.android.theme.xiu.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import support.Fresh;
import support.ServerTest;

/**
 * The more-functions grid, opened as the theme tab opens it, shows every entry: each entry's use button opens the
 * screen its type names (each such screen has an entry), and its picture opens the ad-video player on that entry.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreFunctionActivityTest extends ServerTest {

    private static final String APP = "com.android.theme.xiu.app.";
    /** MoreFunctionActivity.openFunctionPage's screens by entry type; other types open the function list. */
    private static final Map<Integer, String> SCREENS = new HashMap<>();

    static {
        SCREENS.put(1, APP + "wallpaper.avatarhome.AvatarHomeActivity");
        SCREENS.put(4, APP + "wallpaper.interaction.InteractionWallpaperActivity");
        SCREENS.put(5, APP + "category.CategoryHomeActivity");
        SCREENS.put(6, APP + "wallpaper.diy.DiyWallpaperActivity");
        SCREENS.put(7, APP + "search.importvideo.ImportVideoActivity");
        SCREENS.put(8, APP + "aidraw.AiHomeActivity");
        SCREENS.put(9, APP + "aidraw.AiHomeActivity");
        SCREENS.put(10, APP + "wallpaper.auto.WallpaperAutoSettingActivity");
        SCREENS.put(11, APP + "create.recommend.WallpaperMakeActivity");
        SCREENS.put(12, APP + "create.recommend.WallpaperMakeActivity");
        SCREENS.put(14, APP + "more.MoreFunctionActivity");
    }

    private static final String FUNCTION_LIST = APP + "wallpaper.recommend.activity.WallpaperFunnyListActivity";

    @Before
    public void resetProcessState() throws Exception {
        // ButterKnife's click guard is static and may still wait for the last test's looper
        Fresh.clicks();
    }

    @Test
    public void eachEntryOpensTheScreenItsTypeNamesAndItsPictureTheAdVideo() throws Exception {
        Activity page = Robolectric.buildActivity(MoreFunctionActivity.class, new Intent()).setup().get();
        RecyclerView grid = page.findViewById(R.id.rv_funny_home);
        for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        int count = grid.getAdapter().getItemCount();
        assertTrue("no entries arrived", count > 0);
        // an entry shows its picture card-sized, and the grid scrolls on to its last entry
        assertTrue(grid.getChildAt(0).findViewById(2131231558).getWidth() > grid.getWidth() / 3);
        grid.scrollToPosition(count - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull("the last entry is off the screen", grid.findViewHolderForAdapterPosition(count - 1));
        Intent adVideo = null;
        Set<Integer> types = new HashSet<>();

        for (int position = 0; position < count; position++) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 100000);
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(position);
            HomeFunctionInfo entry = (HomeFunctionInfo) ((com.jess.arms.base.BaseRecAdapter<?, ?>) grid.getAdapter()).getItem(position);
            types.add(entry.getType());
            // the use button (2131233948) and the picture (2131231558), as MoreFunctionAdapter binds them
            assertEquals("去使用", ((TextView) row.itemView.findViewById(2131233948)).getText().toString());
            row.itemView.findViewById(2131233948).performClick();
            Intent screen = shadowOf(page).getNextStartedActivity();
            assertEquals(entry.getName(), SCREENS.getOrDefault(entry.getType(), FUNCTION_LIST), screen.getComponent().getClassName());
            row.itemView.findViewById(2131231558).performClick();
            adVideo = shadowOf(page).getNextStartedActivity();
            assertEquals(APP + "more.play.AdVideoPlayerActivity", adVideo.getComponent().getClassName());
        }

        // each screen the grid maps a type to (but itself, 14) has its entry, as has the time-gradient list (13)
        types.add(14);
        assertTrue("entries lack a type: " + types, types.containsAll(SCREENS.keySet()) && types.contains(13));

        // the last entry's ad video plays: a tap on it pauses (the pause mark shows), a second resumes
        HomeFunctionInfo entry = (HomeFunctionInfo) adVideo.getSerializableExtra("data");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(entry.getAdvPlayUrl()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Activity player = Robolectric.buildActivity(Class.forName(adVideo.getComponent().getClassName()).asSubclass(Activity.class), adVideo)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(entry.getName(), ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        // the video container (2131234048) and the pause mark (2131231616), as the player binds them
        player.findViewById(2131234048).performClick();
        assertEquals(View.VISIBLE, player.findViewById(2131231616).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        player.findViewById(2131234048).performClick();
        assertEquals(View.GONE, player.findViewById(2131231616).getVisibility());
        // lets ButterKnife's click guard turn back on
        shadowOf(Looper.getMainLooper()).idle();
    }
}
