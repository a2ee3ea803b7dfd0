package com.android.theme.xiu.app.play;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.openPlayer;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.standInVideos;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.creatorinfo.CreatorInfoActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import support.ServerTest;

/** J10: the player's creator opens the creator's page with their other works; the skins' clip player plays a clip and closes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreatorAndClipTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
    }

    private static int works(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += works(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void theCreatorOpensTheirPageWithTheirWorks() throws Exception {
        List<Video> videos = standInVideos();
        Activity player = openPlayer(videos);
        ViewPager2 pages = player.findViewById(R.id.pv_players);
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(2131231512).performClick();
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(CreatorInfoActivity.class.getName(), open.getComponent().getClassName());

        Activity creator = Robolectric.buildActivity(CreatorInfoActivity.class, open).setup().get();
        assertEquals(videos.get(0).getCreator(), ((TextView) creator.findViewById(2131233477)).getText().toString());
        waitFor(() -> works(creator.getWindow().getDecorView()) > 0);
        assertTrue(works(creator.getWindow().getDecorView()) > 0);
    }

    @Test
    public void theClipPlayerPlaysItsFileAndCloses() {
        String clip = server() + "/media/clip.mp4";
        PlayerVideoActivity.launch(RuntimeEnvironment.getApplication(), clip);
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayerVideoActivity screen = Robolectric.buildActivity(PlayerVideoActivity.class, launched).setup().get();
        PlayerView view = screen.findViewById(2131232767);
        assertEquals(clip, view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(view.getPlayer().getPlayWhenReady());

        screen.findViewById(2131230978).performClick();
        assertTrue(screen.isFinishing());
    }
}
