package tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import support.Fresh;

/** A second tap inside the interval is refused; after it, accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickThrottleTest {

    @Before
    public void noEarlierTap() throws Exception {
        // the last accepted time is static and outlives the test (and the clock) that set it
        Fresh.throttle();
    }

    @Test
    public void secondTapWithinIntervalIsRefused() {
        assertTrue(ClickThrottle.canClick(300));
        assertFalse(ClickThrottle.isClickAllowed(300));
        ShadowSystemClock.advanceBy(Duration.ofMillis(301));
        assertTrue(ClickThrottle.isAllowed(300));
        assertFalse(ClickThrottle.canClick());
    }
}
