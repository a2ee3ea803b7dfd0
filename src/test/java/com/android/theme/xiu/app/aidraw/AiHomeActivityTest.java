package com.android.theme.xiu.app.aidraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeFragment;
import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceActivity;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.app.play.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util2.DeviceInfo;
import app.util2.SpHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import support.Fresh;
import support.Pictures;
import support.ServerTest;
import support.Ui;

/**
 * AI drawing refuses an empty prompt, sends an unpaid user's prompt to the order gate, and once
 * paid (the test's own paid state) submits it, waits for the server's picture and shows it; an AI
 * style with the user's photo passes the same gate and is submitted.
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
        // the style groups stand side by side, and the labels' chips in their two rows
        Ui.await("a style row shows one cell", () -> ((RecyclerView) draw.getView().findViewById(R.id.rv_all_style)).getChildCount() >= 2
                && ((RecyclerView) draw.getView().findViewById(R.id.rv_sub_label)).getChildCount() >= 3);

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

    @Test
    public void aStyleWithTheUsersPhotoPassesTheGateOncePaidAndIsSubmitted() throws Exception {
        // as the theme tab's AI style entry opens it
        Intent intent = new Intent(GlobalApp.getInstance(), AiHomeActivity.class).putExtra("data_type", 1).putExtra("data_title", "AI风格");
        AiHomeActivity home = Robolectric.buildActivity(AiHomeActivity.class, intent).setup().get();
        RecyclerView styles = home.findViewById(R.id.rv_ai_class_product);
        for (int i = 0; i < 100 && styles.getAdapter().getItemCount() == 0; i++) idle();
        assertFalse("重新加载 shows over the loaded styles", home.findViewById(R.id.tv_wallpaper_local_splash_default).isShown());
        styles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        styles.layout(0, 0, 1080, 1920);
        // a style's card shows its picture card-sized
        View card = styles.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(card.findViewById(2131233128).getWidth() > card.getWidth() / 2);
        // its 做同款 asks for one photo, then opens the style's page with it
        assertEquals("做同款", ((TextView) styles.findViewHolderForAdapterPosition(0).itemView.findViewById(2131233606)).getText().toString());
        styles.findViewHolderForAdapterPosition(0).itemView.findViewById(2131233606).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_photo_list", Pictures.picked("style.png", 40, 40, Color.RED)));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AiStyleProduceActivity.class.getName(), open.getComponent().getClassName());
        AiStyleProduceActivity page = Robolectric.buildActivity(AiStyleProduceActivity.class, open).setup().get();

        // unpaid, 立即生成 goes to the order gate
        page.findViewById(R.id.submit).performClick();
        Intent gate = nextStarted(page);
        assertNotNull("an unpaid style did not reach the order gate", gate);
        assertFalse(AiWaitingActivity.class.getName().equals(gate.getComponent().getClassName()));

        // the test's own paid state: the photo goes up and the style is submitted
        SpHelper.getInstance().putBoolean("is_vip", true);
        page.findViewById(R.id.submit).performClick();
        Intent waiting = nextStarted(page);
        assertNotNull("the paid style was not submitted", waiting);
        assertEquals(AiWaitingActivity.class.getName(), waiting.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** The next screen the page starts, past the photo picker its own start left in the queue. */
    private static Intent nextStarted(Activity page) throws Exception {
        Intent next = null;
        for (int i = 0; i < 100 && (next == null || next.getComponent().getClassName().equals(LocalPhotoSelectActivity.class.getName())); i++) {
            idle();
            next = shadowOf(page).getNextStartedActivity();
        }
        return next;
    }
}
