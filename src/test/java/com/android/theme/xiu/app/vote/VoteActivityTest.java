package com.android.theme.xiu.app.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.vote.custom.CustomVoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import support.Fresh;
import support.ServerTest;

/**
 * The vote page (nothing in the app opens it; see README) sends a vote for a popular
 * wallpaper and a wish of one's own to the server and shows their toasts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoteActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
    }

    @Test
    public void aVoteAndAWishReachTheServer() throws Exception {
        VoteActivity page = Robolectric.buildActivity(VoteActivity.class).setup().get();
        RecyclerView popular = page.findViewById(R.id.rv_vote);
        for (int i = 0; i < 100 && popular.getAdapter().getItemCount() == 0; i++) idle();
        assertTrue(popular.getAdapter().getItemCount() > 0);

        popular.measure(1080, 1920);
        popular.layout(0, 0, 1080, 1920);
        popular.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.voteButton).performClick();
        for (int i = 0; i < 100 && !"投票成功".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.ll_customize).performClick();
        Intent wish = null;
        for (int i = 0; i < 100 && wish == null; i++) {
            idle();
            wish = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the wish page did not open", wish);
        assertEquals(CustomVoteActivity.class.getName(), wish.getComponent().getClassName());
        CustomVoteActivity wishPage = Robolectric.buildActivity(CustomVoteActivity.class, wish).setup().get();
        ((EditText) wishPage.findViewById(R.id.etext_feedback_content)).setText("想要雪山主题");
        wishPage.findViewById(R.id.tvsend).performClick();
        for (int i = 0; i < 100 && !wishPage.isFinishing(); i++) idle();
        assertEquals("许愿成功", ShadowToast.getTextOfLatestToast());
        assertTrue(wishPage.isFinishing());
    }
}
