package app.event;

import com.android.theme.xiu.model.entity.Video;

/**
 * Refers the open player to one video.
 */
public class VideoRef {
    private final Video video;

    public VideoRef(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }
}
