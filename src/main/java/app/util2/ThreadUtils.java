package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread helpers. Work for the main thread goes through one shared main-looper Handler, so the
 * cancel methods drop every task still pending there (from whichever caller). Background work
 * runs on a shared cached thread pool.
 */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ThreadUtils-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private ThreadUtils() {
    }

    // ---- background ----

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runOnBackground(Runnable task) {
        execute(task);
    }

    public static void executeInBackground(Runnable task) {
        execute(task);
    }

    public static void run(Runnable task) {
        execute(task);
    }

    // ---- main thread ----

    /** Runs the task on the main thread: at once when called there, else posted. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void executeDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runOnMainDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runOnUiDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    /** Drops every task still waiting on the main-thread handler. */
    public static void cancelAll() {
        MAIN.removeCallbacksAndMessages(null);
    }

    public static void cancelCallbacks() {
        cancelAll();
    }

    public static void cancelPending() {
        cancelAll();
    }

    public static void cancelTasks() {
        cancelAll();
    }

    public static void cancelPendingTasks() {
        cancelAll();
    }

    public static void removeCallbacks() {
        cancelAll();
    }

    public static void release() {
        cancelAll();
    }

    // ---- blocking ----

    /** Sleeps on the calling thread; an interrupt ends the sleep early and is kept as the flag. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void delay(long millis) {
        sleep(millis);
    }
}
