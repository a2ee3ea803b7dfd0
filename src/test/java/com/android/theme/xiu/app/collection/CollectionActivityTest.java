package com.android.theme.xiu.app.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.find;
import static support.Ui.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperActivity;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import support.Fresh;
import support.ServerTest;

/**
 * 合集: a compilation entry of a wallpaper list opens the compilations page, which lists the
 * entry's compilations; a tapped one opens the player on that compilation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CollectionActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
    }

    @Test
    public void aCompilationEntryListsItsCompilationsAndOpensThePlayerOnOne() throws Exception {
        // the wallpaper screen's first category (风景) lists a compilation entry among its wallpapers
        Activity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            idle();
            list = find(wallpapers.getWindow().getDecorView(), RecyclerView.class);
        }
        VideoListNewAdapter items = (VideoListNewAdapter) list.getAdapter();
        int entry = 0;
        while (!items.getVideo(entry).isCompilation()) entry++;
        layOut(list);
        list.findViewHolderForAdapterPosition(entry).itemView.performClick();
        Intent opened = shadowOf(wallpapers).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());

        CollectionActivity page = Robolectric.buildActivity(CollectionActivity.class, opened).setup().get();
        RecyclerView compilations = page.findViewById(R.id.rv_collect);
        layOut(compilations);
        // a header, then the compilations
        assertEquals(3, compilations.getAdapter().getItemCount());
        View second = compilations.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("城市灯火", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("海边日落", ((TextView) compilations.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_title)).getText().toString());

        second.findViewById(2131232451).performClick();
        Intent player = shadowOf(page).getNextStartedActivity();
        assertTrue(String.valueOf(player), player != null && PlayerActivity.class.getName().equals(player.getComponent().getClassName()));
        assertEquals(122, player.getIntExtra("data_compilation_Id", 0));
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
