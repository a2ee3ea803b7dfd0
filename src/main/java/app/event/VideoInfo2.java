package app.event;

import com.android.theme.xiu.model.entity.Video;

/**
 * A video handed to another screen (named by from) when a player page closes.
 */
public class VideoInfo2 {
    private final Video video;
    private final String from;

    public VideoInfo2(Video video, String from) {
        this.video = video;
        this.from = from;
    }

    public Video getVideo() {
        return video;
    }

    public String getFrom() {
        return from;
    }
}
