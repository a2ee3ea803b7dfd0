package app.event;

import com.android.theme.xiu.model.entity.Video;

/**
 * Event carrying a video.
 */
public class VideoWrapper {
    private final Video video;

    public VideoWrapper(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }
}
