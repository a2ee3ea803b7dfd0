/*
 * A Handler bound to the supplied Looper that adds no behaviour of its own.
 */
package util.task;

import android.os.Handler;
import android.os.Looper;

public class TaskHandler extends Handler {
    public TaskHandler(Looper looper) {
        super(looper);
    }
}
