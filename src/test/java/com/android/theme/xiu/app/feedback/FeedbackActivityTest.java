package com.android.theme.xiu.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;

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

import app.util2.UrlUtils;
import butterknife.internal.DebouncingOnClickListener;
import server.AppServer;
import tools.ClickThrottle;

/** J47: feedback offers the server's advice types and closes once the server took the feedback. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackActivityTest {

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
    public void armClicks() throws Exception {
        // both click guards are static and outlive the test that last tapped
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = ClickThrottle.class.getDeclaredField("lastAccepted");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @Test
    public void aSentFeedbackClosesTheScreen() throws Exception {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView types = page.findViewById(R.id.recycler_advice_type);
        for (int i = 0; i < 100 && types.getAdapter().getItemCount() == 0; i++) idle();
        assertTrue("no advice types arrived", types.getAdapter().getItemCount() > 0);

        ((EditText) page.findViewById(R.id.etext_feedback_content)).setText("铃声设置后没有声音");
        ((EditText) page.findViewById(R.id.etext_contact)).setText("13812345678");
        page.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyFeedbackIsNotSent() throws Exception {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.etext_contact)).setText("13812345678");
        page.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 10; i++) idle();
        assertEquals(page.getString(R.string.feedback_content_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
