package com.android.theme.xiu.app.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.vote.misatra.MisaTraActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.util2.SpHelper;
import app.util2.UrlUtils;
import butterknife.internal.DebouncingOnClickListener;
import server.AppServer;

/**
 * J37: the vote page (nothing in the app opens it; see README) sends a vote for a popular
 * wallpaper and a wish of one's own to the server and shows their toasts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoteActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    @Before
    public void freshState() throws Exception {
        Field sp = SpHelper.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(SpHelper.getInstance(), null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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
        assertEquals(MisaTraActivity.class.getName(), wish.getComponent().getClassName());
        MisaTraActivity wishPage = Robolectric.buildActivity(MisaTraActivity.class, wish).setup().get();
        ((EditText) wishPage.findViewById(R.id.etext_feedback_content)).setText("想要雪山主题");
        wishPage.findViewById(R.id.tvsend).performClick();
        for (int i = 0; i < 100 && !wishPage.isFinishing(); i++) idle();
        assertEquals("许愿成功", ShadowToast.getTextOfLatestToast());
        assertTrue(wishPage.isFinishing());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
