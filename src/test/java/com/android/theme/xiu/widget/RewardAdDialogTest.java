package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.elbelix.xiu.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.callback.ConfirmListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import support.ArmedClicks;

@RunWith(RobolectricTestRunner.class)
public class RewardAdDialogTest {

    @Rule
    public final ArmedClicks clicks = new ArmedClicks();

    private final List<String> calls = new ArrayList<>();
    private final ConfirmListener listener = new ConfirmListener() {
        @Override
        public void cancel() {
            calls.add("cancel");
        }

        @Override
        public void sure() {
            calls.add("sure");
        }
    };
    private final TestScheduler clock = new TestScheduler();

    private RewardAdDialog show(boolean showCount) {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardAdDialog dialog = new RewardAdDialog(activity, "壁纸", showCount, 2, listener);
        dialog.show();
        return dialog;
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void watchingTheAdConfirmsAndCloses() {
        RewardAdDialog dialog = show(false);
        TextView adSet = dialog.findViewById(R.id.ad_set);
        assertTrue(adSet.getText().toString().startsWith("免费使用壁纸"));

        adSet.performClick();

        assertEquals(List.of("sure"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeCancelsAndTheCountdownNoLongerFires() {
        RewardAdDialog dialog = show(false);
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel"), calls);
    }

    @Test
    public void withoutATapTheAdStartsByItselfAfterThreeSeconds() {
        RewardAdDialog dialog = show(true);
        TextView content = dialog.findViewById(R.id.ad_content);
        assertTrue(content.getText().toString().startsWith("今日还可免费解锁2次"));

        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.ad_set)).getText().toString().endsWith("（1s）"));

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("sure"), calls);
        assertFalse(dialog.isShowing());
    }
}
