package support;

import java.lang.reflect.Field;

import ad.AdConfigClient;
import ad.reward.RewardAdManager;
import ads.AdConfigManager;
import app.account.AppConfig2;
import app.download.DownloadManager;
import app.util2.SpHelper;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.schedulers.Schedulers;
import org.simple.eventbus.EventBus;
import player.PlayerManager;
import tools.ClickThrottle;

/**
 * The app's static state that outlives a test while each test gets a fresh application and clock;
 * a test sets up, in its own setup, the parts it relies on.
 */
public final class Fresh {

    private Fresh() {
    }

    /** SpHelper reads this test's preferences, not those of the first test's application. */
    public static void prefs() throws Exception {
        set(SpHelper.class, "sp", SpHelper.getInstance(), null);
    }

    /**
     * ButterKnife's click guard, one static flag re-armed by a message on the main looper, is on
     * (a click in an earlier test whose looper was reset leaves it off).
     */
    public static void clicks() throws Exception {
        set(DebouncingOnClickListener.class, "enabled", null, true);
    }

    /** ClickThrottle has no earlier tap (its last accepted time outlives the clock that set it). */
    public static void throttle() throws Exception {
        set(ClickThrottle.class, "lastAccepted", null, Long.MIN_VALUE / 2);
    }

    /** The default event bus starts empty, without the screens of earlier tests subscribed. */
    public static void eventBus() throws Exception {
        set(EventBus.class, "sDefault", null, null);
        // the shared player subscribes on its first use, so it is made again for the new bus
        set(PlayerManager.class, "instance", null, null);
    }

    /**
     * The unlock gate starts as on a fresh start: RewardAdManager has no request in its repeat window
     * (its times count on a clock that starts again each test), the ad config client is built for
     * this test's server, and the ad switches are this test's preferences' (none).
     */
    public static void adGate() throws Exception {
        RewardAdManager.getInstance().destroy();
        set(AdConfigClient.class, "api", null, null);
        AdConfigManager.getInstance().setConfig(null);
    }

    /**
     * AppConfig2 starts empty, as after a process start (it holds the current video and other
     * in-memory settings an earlier test's screens chose).
     */
    public static void appConfig() throws Exception {
        set(AppConfig2.class, "instance", null, null);
    }

    /** DownloadManager has a new worker, so a download an earlier test left hanging holds nothing up. */
    public static void downloads() throws Exception {
        set(DownloadManager.class, "instance", null, null);
        DownloadManager.getInstance().initExecutor();
    }

    /**
     * RxJava's schedulers start again, so a countdown an earlier test left running on real time (the
     * unlock offer's automatic confirm) fires nothing into this one.
     */
    public static void rxTimers() {
        Schedulers.shutdown();
        Schedulers.start();
    }

    /**
     * What a screen test that goes past the unlock gate relies on, all fresh: preferences, click guard,
     * throttle, event bus, unlock gate, downloads and RxJava's timers (not the app config nor the databases).
     */
    public static void processState() throws Exception {
        prefs();
        clicks();
        throttle();
        eventBus();
        adGate();
        downloads();
        rxTimers();
    }

    /** The Room databases' singletons are dropped, so fresh ones open this test's own (empty) files. */
    public static void databases(Class<?>... databases) throws Exception {
        for (Class<?> database : databases) {
            set(database, "instance", null, null);
        }
    }

    private static void set(Class<?> owner, String name, Object target, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
