// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegProgress), not served by any registry.
// One report of a running command: progress in percent and the output time reached, in microseconds.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public static final int STATE_PROGRESS = 0;
    public static final int STATE_CANCEL = 1;

    public final int state;
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
