package com.android.theme.xiu.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Ui.idle;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import support.Fresh;
import support.ServerTest;

/** Feedback offers the server's advice types and closes once the server took the feedback. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackActivityTest extends ServerTest {

    @Before
    public void armClicks() throws Exception {
        // both click guards are static and outlive the test that last tapped
        Fresh.clicks();
        Fresh.throttle();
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
}
