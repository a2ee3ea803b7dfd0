// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegSubscriber), not served by any registry.
// Turns the stream of RxFFmpegInvoke.runCommandRxJava into onProgress / onFinish / onCancel / onError.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    /** progress in percent; progressTime: output time reached, in microseconds. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress value) {
        if (value.state == RxFFmpegProgress.STATE_CANCEL) {
            onCancel();
            dispose();
        } else {
            onProgress(value.progress, value.progressTime);
        }
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
