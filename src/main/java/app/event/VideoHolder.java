package app.event;

import com.android.theme.xiu.model.entity.Video;

/**
 * Event bus message: a video was added to the auto-rotating wallpaper list.
 */
public class VideoHolder {
    private final Video video;

    public VideoHolder(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }
}
