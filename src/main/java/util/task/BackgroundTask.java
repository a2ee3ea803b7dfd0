/*
 * Runs a callback's doInBackground through ThreadUtils.execute and reports the outcome through
 * onSuccess or onError on the thread whose Looper backs the handler. start builds a task and
 * schedules it with no delay. schedule clears the cancelled flag before handing doWork off. doWork
 * turns the outcome into a message for the handler, and the handler skips the callback while
 * cancelled is set.
 */
package util.task;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.util2.ThreadUtils;

/**
 * 后台工作
 */
public class BackgroundTask {
    private static String logTag = "b";
    /**
     * Handler() binds to the Looper of the thread that constructs the task, so the task must be
     * created on a thread that has one. Code 1 means success; code 2 means failure, with the
     * exception in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if(!cancelled) callback.onSuccess();
                    break;
                case 2:
                    if(!cancelled) callback.onError((Exception)msg.obj);
                    break;
            }
        }
    };

    /**
     * 是否取消？
     */
    private boolean cancelled = false;

    /**
     * 后台进行的任务回调
     */
    private TaskCallback callback;

    public BackgroundTask(TaskCallback workCallback) {
        // The callback is assigned before the null check, but a null still makes the constructor
        // throw, so no task exists without a callback.
        this.callback = workCallback;

        if (this.callback == null) {
            throw new IllegalArgumentException("参数无效");
        }
    }

    public static BackgroundTask start(TaskCallback callback) {
        BackgroundTask workUtil = new BackgroundTask(callback);
        Log.i(logTag, "开始执行workUtil");
        workUtil.schedule(0L);
        return workUtil;
    }

    private void doWork(long delay) {
        Message message = new Message();
        try {
            // A delay of zero or less skips the sleep. An interrupted sleep is caught below and
            // reported as an error.
            if(delay > 0) Thread.sleep(delay);

            // Returning here sends no message, so neither onSuccess nor onError runs.
            if (cancelled) {
                return;
            }

            callback.doInBackground();
            message.what = 1;
        } catch (Exception e) {
            message.what = 2;
            message.obj = e;
        }
        handler.sendMessage(message);
    }

    public void schedule(long delay) {
        // Each schedule call resets the flag and starts another run of doWork, even if an earlier
        // run is still pending.
        cancelled = false;
        ThreadUtils.execute(() -> doWork(delay));
    }

    public interface TaskCallback {
        void doInBackground();
        void onSuccess();
        void onError(Exception e);
    }
}
