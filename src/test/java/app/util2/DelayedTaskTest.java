package app.util2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The AI drawing wait and the template matting ask for their result through DelayedTask: it asks
 * again every period until the screen cancels it, and a new task replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayedTaskTest {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        DelayedTask.cancel();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void asksEveryPeriodUntilCancelled() {
        List<Long> runs = new ArrayList<>();
        DelayedTask.schedule(10000, runs::add);

        clock.advanceTimeBy(9999, TimeUnit.MILLISECONDS);
        assertEquals(0, runs.size());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(0L), runs);
        clock.advanceTimeBy(20000, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(0L, 1L, 2L), runs);

        DelayedTask.cancel();
        clock.advanceTimeBy(60000, TimeUnit.MILLISECONDS);
        assertEquals(3, runs.size());
    }

    @Test
    public void aNewTaskReplacesThePendingOne() {
        List<Long> first = new ArrayList<>();
        List<Long> second = new ArrayList<>();
        DelayedTask.schedule(3000, first::add);
        DelayedTask.schedule(3000, second::add);

        clock.advanceTimeBy(3000, TimeUnit.MILLISECONDS);

        assertEquals(0, first.size());
        assertEquals(1, second.size());
    }
}
