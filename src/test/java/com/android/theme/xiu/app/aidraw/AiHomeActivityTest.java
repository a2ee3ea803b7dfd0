package com.android.theme.xiu.app.aidraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeFragment;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingActivity;
import com.android.theme.xiu.app.play.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util2.DeviceInfo;
import app.util2.SpHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import support.Fresh;
import support.ServerTest;

/**
 * J33: AI drawing refuses an empty prompt, sends an unpaid user's prompt to the order gate, and once
 * paid (the test's own paid state) submits it, waits for the server's picture and shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AiHomeActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
        // the event bus outlives a test, with the screens of earlier tests still subscribed
        Fresh.eventBus();
    }

    @After
    public void realTime() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aPromptPassesTheGateOncePaidAndItsPictureIsShown() throws Exception {
        // as the theme tab's AI entry opens it
        Intent intent = new Intent(GlobalApp.getInstance(), AiHomeActivity.class).putExtra("data_type", 0).putExtra("data_title", "AI绘画");
        AiHomeActivity home = Robolectric.buildActivity(AiHomeActivity.class, intent).setup().get();
        idle();
        Fragment draw = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(draw instanceof AiDrawHomeFragment);

        draw.getView().findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        idle();

        ((EditText) draw.getView().findViewById(R.id.et_description)).setText("雪山下的小木屋");
        draw.getView().findViewById(R.id.tv_submit).performClick();
        Intent gate = null;
        for (int i = 0; i < 100 && gate == null; i++) {
            idle();
            gate = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("an unpaid prompt did not reach the order gate", gate);
        assertFalse(AiWaitingActivity.class.getName().equals(gate.getComponent().getClassName()));
        assertFalse(DeviceInfo.isVip());

        // the test's own paid state: the prompt goes out
        SpHelper.getInstance().putBoolean("is_vip", true);
        idle();
        draw.getView().findViewById(R.id.tv_submit).performClick();
        Intent waiting = null;
        for (int i = 0; i < 100 && waiting == null; i++) {
            idle();
            waiting = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the paid prompt was not submitted", waiting);
        assertEquals(AiWaitingActivity.class.getName(), waiting.getComponent().getClassName());

        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AiWaitingActivity wait = Robolectric.buildActivity(AiWaitingActivity.class, waiting).setup().get();
        Intent result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            idle();
            result = shadowOf(wait).getNextStartedActivity();
        }
        assertNotNull("no picture was shown", result);
        assertEquals(PlayerActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(wait.isFinishing());
    }
}
