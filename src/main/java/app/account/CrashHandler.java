/*
 * Replaces the process-wide uncaught-exception handler and sets the RxJava error handler, both
 * from install(). install() saves the previous default handler first, and uncaughtException then
 * hands every non-null error to that saved handler. RxJava errors of the listed exception types
 * are dropped silently, and the rest are only logged.
 */
package app.account;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;

import app.util2.ThreadUtils;
import util.Logger;

/**
 * 捕获应用异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Default handler that was in place before install(); it stays null if install() never ran or
     * no handler existed.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return Holder.get();
    }

    private boolean hasError(Throwable error) {
        if (error != null) {
            return true;
        }
        return false;
    }

    private static void handleRxError(Throwable throwable) throws Exception {
        if (throwable instanceof UndeliverableException) {
            // Unwraps one level, so the type checks below see the error that RxJava could not
            // deliver.
            throwable = throwable.getCause();
        }

        if (throwable instanceof IOException || throwable instanceof SocketException) {
            return;
        }
        if (throwable instanceof InterruptedException) {
            return;
        }
        if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException) {
            return;
        }
        if (throwable instanceof IllegalStateException) {
            return;
        }
        // An error of any other type is only logged and is not rethrown.
        Logger.d("Undeliverable exception received, not sure what to do", throwable.getMessage());
    }

    public void install() {
        // Read before the next line replaces it; in the other order the saved handler would be
        // this instance itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        RxJavaPlugins.setErrorHandler(throwable -> handleRxError(throwable));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A non-null throwable reaches the previous handler when there is one. Otherwise it waits
        // 3 seconds, then kills the process and exits with status 1.
        if (hasError(throwable) && null != defaultHandler) {
            defaultHandler.uncaughtException(thread, throwable);
            return;
        }

        ThreadUtils.sleep(3000L);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * The instance is created the first time getInstance touches Holder, and class initialization
     * makes that happen only once.
     */
    private static class Holder {
        private static final CrashHandler instance = new CrashHandler();

        static CrashHandler get() {
            return instance;
        }
    }
}
