package com.android.theme.xiu.app.wallpaper.avatarhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.base.BaseRecAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import support.ServerTest;
import support.Ui;

/**
 * On the category page's 头像 tab an avatar category opens the avatar page with its avatars,
 * and an avatar opens the player on it; the 头像制作 entry's page lists avatars.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AvatarHomeActivityTest extends ServerTest {

    @Test
    public void anAvatarCategoryOpensItsAvatarsAndAnAvatarThePlayer() throws Exception {
        // as 头像制作 opens it, with no column named: its page lists avatars
        Activity entry = Robolectric.buildActivity(AvatarHomeActivity.class, new Intent().putExtra("position", 0)).setup().get();
        RecyclerView all = entry.findViewById(R.id.rv_videos);
        waitForItems(all);
        // an avatar's cover is card-sized, more than half its cell of the three-column grid
        Ui.await("no avatar laid out", () -> all.getChildCount() > 0);
        assertTrue(all.getChildAt(0).findViewById(R.id.iv_avatar_icon).getWidth() * 6 > all.getWidth());
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            Video shown = (Video) ((BaseRecAdapter<?, ?>) all.getAdapter()).getItem(i);
            assertTrue(shown.getName(), shown.isAvatar());
        }

        Activity categories = Robolectric.buildActivity(CategoryHomeActivity.class, new Intent()).setup().get();
        RecyclerView avatarCategories = categories.findViewById(R.id.rv_avatar);
        waitForItems(avatarCategories);
        Intent next = tapFirst(avatarCategories, categories);
        assertEquals(AvatarHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("情侣头像", next.getStringExtra("data_title"));
        assertEquals(31, next.getIntExtra("data_columns_id", 0));

        Activity page = Robolectric.buildActivity(AvatarHomeActivity.class, next).setup().get();
        assertEquals("情侣头像", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView avatars = page.findViewById(R.id.rv_videos);
        waitForItems(avatars);
        Intent player = tapFirst(avatars, page);
        assertEquals("com.android.theme.xiu.app.play.PlayerActivity", player.getComponent().getClassName());
        assertEquals(31, player.getIntExtra("data_columns_id", 0));
        assertTrue(player.getIntExtra("data_video_id", 0) > 0);

        // the avatar's page shows the avatar, under only its own control (下载头像)
        Activity detail = Robolectric.buildActivity(Class.forName(player.getComponent().getClassName()).asSubclass(Activity.class), player).setup().get();
        Ui.await("the avatar's page shows no 下载头像", () -> detail.findViewById(R.id.ll_download_avatar) != null
                && detail.findViewById(R.id.ll_download_avatar).isShown());
        assertTrue(detail.findViewById(R.id.iv_cover).isShown());
        for (int other : new int[]{R.id.tv_selected_time, R.id.tv_day_skin_set, R.id.tv_morning, R.id.tv_state, R.id.tv_set_s_wallpaper}) {
            assertFalse(detail.getResources().getResourceEntryName(other), detail.findViewById(other).isShown());
        }
    }

    private static void waitForItems(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("the list stayed empty", list.getAdapter().getItemCount() > 0);
    }

    private static Intent tapFirst(RecyclerView list, Activity activity) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
