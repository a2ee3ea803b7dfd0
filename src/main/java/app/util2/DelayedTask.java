package app.util2;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One polling task for the whole app: schedule() runs the task on the main thread every delay
 * milliseconds, the first time after one delay, until cancel() is called. Scheduling again replaces
 * the task that is pending. The task receives the number of the run, starting at 0.
 */
public final class DelayedTask {

    private static Disposable disposable;

    private DelayedTask() {
    }

    public interface Task {
        void run(long count);
    }

    public static synchronized void schedule(long delay, Task task) {
        cancel();
        disposable = Observable.interval(delay, delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (task != null) {
                        task.run(count);
                    }
                }, Throwable::printStackTrace);
    }

    public static synchronized void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
